/*
 * Renders one feed list item that is either a content item or one of three ad kinds, showing only
 * the container that matches the item's type. For content items, setItemData reads the item's
 * type, title, image URLs and bottom texts into instance fields, and bindView then reads those
 * fields to choose between a single large picture and three pictures. bindData2View hides any view
 * whose text or URL is empty. Baidu ads are either filled through AQuery according to a sub-style
 * or added as an SDK-rendered view; the gdt ad's prepared view is placed into its frame. Helper
 * methods turn an update time and a play count into short Chinese labels.
 */
package com.norroro.lock.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.norroro.lock.adapter.AdBean;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.lock.R;
import com.dorrito.universalwifi.api.FeedNativeView;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.NativeResponse;
import com.dorrito.universalwifi.api.StyleParams;
import com.dorrito.universalwifi.api.XAdNativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 一个样式的内容feeds自渲染view
 */

public class NativeCPUView1 extends RelativeLayout {

    /**
     * Seconds in each unit used by getTransformedDateString. A month counts as 30 days and a year
     * as 365, so 400 days reads as one year and 200 days as six months.
     */
    private static final long TIME_SECOND_MINUTE = 60;
    private static final long TIME_SECOND_HOUR = TIME_SECOND_MINUTE * 60;
    private static final long TIME_SECOND_DAY = TIME_SECOND_HOUR * 24;
    private static final long TIME_SECOND_MONTH = TIME_SECOND_DAY * 30;
    private static final long TIME_SECOND_YEAR = TIME_SECOND_DAY * 365;
    private ImageView mDislikeButton;
    private TextView mTopTextView;
    private ImageView mImageLeft;
    private ImageView mImageRight;
    private ImageView mImageMid;
    private ImageView mImageSingleBig;
    private ImageView mBtnPlayVideo;
    private TextView mBottomFirstView;
    private TextView mBottomSecondView;
    private View mContainer;
    /**
     * Content-item state that setItemData and readImageUrls write and bindView reads, so the
     * writes must come first. A content type matching none of the four branches leaves the bottom
     * texts from the previous bind.
     */
    private String mTitle;
    private String mType;
    private String mLeftImageUrl;
    private String mMidImageUrl;
    private String mRightImageUrl;
    private String mBottomFirstText;
    private String mBottomSecondText;


    /**
     * Item-kind containers; once setItemData handles a known type, exactly one of the four is
     * visible. fl_gdt receives the prepared gdt ad view.
     */
    private LinearLayout ll_neirong;
    private LinearLayout ll_baidu_ad;
    private LinearLayout ll_gdt;
    private LinearLayout ll_csj;
    private FrameLayout fl_gdt;
    private FrameLayout fl_csj;


    /**
     * Every constructor chains into the three-argument one, so initView runs once per instance.
     */
    public NativeCPUView1(Context context) {
        this(context, null);
    }

    public NativeCPUView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeCPUView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root and attachToRoot true, inflate returns this view itself, so the
        // lookups below search this layout's inflated children.
        mContainer = inflater.inflate(R.layout.native_cpu_view1, this, true);
        mTopTextView = mContainer.findViewById(R.id.top_text_view);
        mImageLeft = mContainer.findViewById(R.id.image_left);
        mImageMid = mContainer.findViewById(R.id.image_mid);
        mImageRight = mContainer.findViewById(R.id.image_right);
        mImageSingleBig = mContainer.findViewById(R.id.image_big_pic);
        mBtnPlayVideo = mContainer.findViewById(R.id.video_play);
        mBottomFirstView = mContainer.findViewById(R.id.bottom_first_text);
        mBottomSecondView = mContainer.findViewById(R.id.bottom_second_text);
        mDislikeButton = mContainer.findViewById(R.id.dislike_icon);
        //内容，baidu，gdt，csj 四种条目的容器
        ll_neirong = mContainer.findViewById(R.id.ll_neirong);
        ll_baidu_ad = mContainer.findViewById(R.id.ll_baidu_ad);
        ll_gdt = mContainer.findViewById(R.id.ll_gdt);
        ll_csj = mContainer.findViewById(R.id.ll_csj);
        fl_gdt = mContainer.findViewById(R.id.fl_gdt);
        fl_csj = mContainer.findViewById(R.id.fl_csj);
    }

    //作用是讲数据绑定view上
    public void setItemData(AdBean adBean, AQuery aq, Activity activity, int status) {
        // A null bean returns before any visibility change, so the previous item stays on screen.
        // The type picks the branch: 1 content, 2 Baidu, 3 gdt, 4 csj; any other value changes
        // nothing. aq is used only for content items, and activity and status only for the
        // SDK-rendered Baidu style.
        if (adBean == null) {
            return;
        }
        switch (adBean.getType()) {
            //内容
            case 1:
                ll_neirong.setVisibility(View.VISIBLE);
                ll_baidu_ad.setVisibility(View.GONE);
                ll_gdt.setVisibility(View.GONE);
                ll_csj.setVisibility(View.GONE);
                // Missing data leaves the content container visible but unfilled.
                IBasicCPUData iBasicCPUData = adBean.getBasicCPUData();
                if (iBasicCPUData != null) {
                    mType = iBasicCPUData.getType();
                    mTitle = iBasicCPUData.getTitle();
                    readImageUrls(iBasicCPUData);
                    // Types are compared case-insensitively. Ads show the brand, or a default
                    // label, plus a fixed ad label; news and image show the author and a relative
                    // time; video shows the author and a formatted play count.
                    if ("ad".equalsIgnoreCase(mType)) {
                        mBottomFirstText = iBasicCPUData.getBrandName();
                        if (TextUtils.isEmpty(mBottomFirstText)) {
                            mBottomFirstText = "精选推荐";
                        }
                        mBottomSecondText = "广告";
                    } else if ("news".equalsIgnoreCase(mType)) {
                        mBottomFirstText = iBasicCPUData.getAuthor();
                        String updateTime = iBasicCPUData.getUpdateTime();
                        mBottomSecondText = getTransformedDateString(updateTime);
                    } else if ("image".equalsIgnoreCase(mType)) {
                        mBottomFirstText = iBasicCPUData.getAuthor();
                        String updateTime = iBasicCPUData.getUpdateTime();
                        mBottomSecondText = getTransformedDateString(updateTime);
                    } else if ("video".equalsIgnoreCase(mType)) {
                        mBottomFirstText = iBasicCPUData.getAuthor();
                        int playCounts = iBasicCPUData.getPlayCounts();
                        mBottomSecondText = getFormatPlayCounts(playCounts);
                    }

                    // 绑定视图
                    bindView(aq);
                }
                break;
            case 2:
                //baidu
                ll_neirong.setVisibility(View.GONE);
                ll_baidu_ad.setVisibility(View.VISIBLE);
                ll_gdt.setVisibility(View.GONE);
                ll_csj.setVisibility(View.GONE);
                // A sub-style below 1 stops after the Baidu container is shown, so nothing is
                // bound and no interaction view is registered. A null response returns at the same
                // point.
                int baiDuType = adBean.getBaiDuType();
                if (baiDuType < 1) {
                    break;
                }
                if (adBean.getNativeResponse() == null) {
                    return;
                }
                if (ll_baidu_ad == null) {
                    return;
                }
                XAdNativeResponse baidu_nr = adBean.getNativeResponse();
                // This AQuery is rooted at the Baidu container, so id lookups find its children
                // and not those of the caller's aq.
                AQuery _aq = new AQuery(ll_baidu_ad);
                switch (baiDuType) {
                    // Style 1 loads the icon, main image and logos with file caching and no memory
                    // caching; the same ad-logo URL feeds both logo views.
                    case 1:
                        _aq.id(R.id.native_icon_image).image(baidu_nr.getIconUrl(), false, true);
                        _aq.id(R.id.native_main_image).image(baidu_nr.getImageUrl(), false, true);
                        _aq.id(R.id.native_text).text(baidu_nr.getDesc());
                        _aq.id(R.id.native_title).text(baidu_nr.getTitle());
                        _aq.id(R.id.native_brand_name).text(baidu_nr.getBrandName());
                        _aq.id(R.id.native_adlogo).image(baidu_nr.getAdLogoUrl(), false, true);
                        _aq.id(R.id.native_baidulogo).image(baidu_nr.getAdLogoUrl(), false, true);
                        break;
                    case 2:
                        _aq.id(R.id.iv_title).text(baidu_nr.getTitle());
                        _aq.id(R.id.iv_icon).image(baidu_nr.getIconUrl());
                        List<String> multiPicUrls = baidu_nr.getMultiPicUrls();
                        // The three pictures are bound only when at least three URLs exist;
                        // otherwise the three picture views keep what they showed before.
                        if (multiPicUrls != null && multiPicUrls.size() > 2) {
                            _aq.id(R.id.iv_main1).image(multiPicUrls.get(0));
                            _aq.id(R.id.iv_main2).image(multiPicUrls.get(1));
                            _aq.id(R.id.iv_main3).image(multiPicUrls.get(2));
                        }
                        _aq.id(R.id.iv_desc).text(baidu_nr.getDesc());
                        _aq.id(R.id.iv_baidulogo).image(baidu_nr.getAdLogoUrl());
                        _aq.id(R.id.iv_adlogo).image(baidu_nr.getAdLogoUrl());
                        _aq.id(R.id.iv_brandname).text(baidu_nr.getBrandName());
                        break;
                    case 3:
                        // Style 3 hands rendering to an SDK view built from the activity. Status 2
                        // applies a custom title color, size, typeface and image background before
                        // the view is added.
                        FeedNativeView nativeView = new FeedNativeView(activity);
                        if (nativeView.getParent() != null) {
                            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                        }
                        nativeView.setAdData(baidu_nr);
                        if (status == 2) {
                            nativeView.changeViewLayoutParams(new StyleParams.Builder()
                                    .setTitleFontColor(getResources().getColor(R.color.colorAccent))
                                    .setTitleFontSizeSp(16)
                                    .setTitleFontTypeFace(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC))
                                    .setImageBackground(getResources().getDrawable(R.drawable.no_ad_icon))
                                    .build());
                        }
                        ll_baidu_ad.addView(nativeView);
                        break;
                }
                // The Baidu container is passed to the response as its interaction view, with a
                // listener whose callbacks are all empty.
                baidu_nr.registerViewForInteraction(ll_baidu_ad, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdUnionClick() {
                    }

                    @Override
                    public void onADStatusChanged() {
                    }

                    @Override
                    public void onADExposed() {
                    }
                });
                break;
            case 3:
                //gdt
                ll_neirong.setVisibility(View.GONE);
                ll_baidu_ad.setVisibility(View.GONE);
                ll_gdt.setVisibility(View.VISIBLE);
                ll_csj.setVisibility(View.GONE);
                MJAdView mjAdView = adBean.getMjAdView();
                if (mjAdView == null) {
                    return;
                }
                // Any earlier ad view is removed first, so the frame holds only the current item's
                // view.
                if (fl_gdt.getChildCount() > 0) {
                    fl_gdt.removeAllViews();
                }
                fl_gdt.addView(mjAdView);
                break;
            // Only the csj container is shown; this method binds nothing into it.
            case 4:
                //csj
                ll_neirong.setVisibility(View.GONE);
                ll_baidu_ad.setVisibility(View.GONE);
                ll_gdt.setVisibility(View.GONE);
                ll_csj.setVisibility(View.VISIBLE);
                break;
        }
    }

    //  处理图片 urls
    private void readImageUrls(IBasicCPUData data) {
        // Picks URLs in priority order: three small images when more than two exist, else the
        // first large image, else the thumbnail. In the last two cases mid and right become empty,
        // which makes bindView use single-picture mode. Example: two small URLs and one large URL
        // give left = the large URL and mid = right = "".
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        if (smallImageUrls != null && smallImageUrls.size() > 2) {
            mLeftImageUrl = smallImageUrls.get(0);
            mMidImageUrl = smallImageUrls.get(1);
            mRightImageUrl = smallImageUrls.get(2);
        } else if (imageUrls != null && imageUrls.size() > 0) {
            mLeftImageUrl = imageUrls.get(0);
            mMidImageUrl = "";
            mRightImageUrl = "";
        } else {
            mLeftImageUrl = data.getThumbUrl();
            mMidImageUrl = "";
            mRightImageUrl = "";
        }
    }


    // 处理数据展示
    private void bindView(AQuery aQuery) {
        if (aQuery == null) {
            return;
        }
        "ad".equalsIgnoreCase(mType);
        final boolean isVideo = "video".equalsIgnoreCase(mType);
        // Title, pictures and bottom texts all go through bindData2View, which hides a view whose
        // value is empty.
        bindData2View(mTopTextView, aQuery, mTitle, 1);
        //缺少中、右图时为单张大图模式，否则为三图模式
        if (TextUtils.isEmpty(mMidImageUrl) || TextUtils.isEmpty(mRightImageUrl)) {
            // Large-picture mode hides the three small views, and three-picture mode hides the
            // large one, so only one layout shows; an empty left URL also hides the large view.
            bindData2View(mImageSingleBig, aQuery, mLeftImageUrl, 2);
            mImageLeft.setVisibility(View.GONE);
            mImageMid.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
        } else {
            bindData2View(mImageLeft, aQuery, mLeftImageUrl, 2);
            bindData2View(mImageMid, aQuery, mMidImageUrl, 2);
            bindData2View(mImageRight, aQuery, mRightImageUrl, 2);
            mImageSingleBig.setVisibility(View.GONE);
        }
        mBtnPlayVideo.setVisibility(isVideo ? VISIBLE : GONE);
        bindData2View(mBottomFirstView, aQuery, mBottomFirstText, 1);
        bindData2View(mBottomSecondView, aQuery, mBottomSecondText, 1);
    }

    /**
     * 将数据，绑定至对应控件
     *
     * @param view     view
     * @param aQuery   aquery
     * @param value    value
     * @param bindType 类型
     */
    private void bindData2View(final View view, AQuery aQuery, String value, int bindType) {
        // An empty or null value hides the view so stale content is not shown. bindType 1 sets
        // text, 2 loads an image, and any other value only makes the view visible.
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (bindType == 1) {// bind text
                aQuery.id(view).text(value);
            } else if (bindType == 2) {
                // The callback sets the bitmap only if the view is still visible, so a load that
                // finishes after a later bind has hidden the view does not appear on it.
                aQuery.id(view).image(value, false, true, 0, 0, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                        if (iv.getVisibility() == View.VISIBLE) {
                            iv.setImageBitmap(bm);
                        }
                    }
                });
            }
        }
    }

    /**
     * 转换为相对当前的时间描述
     */
    private String getTransformedDateString(String timeStr) {
        // Parses "yyyy-MM-dd HH:mm" in the device's default time zone and turns the age into a
        // relative label. A null or unparseable string, or a future time, returns the input
        // unchanged, and any exception is swallowed. Example: 5400 s ago gives 5400 / 3600 = 1,
        // "1小时前"; 45 s gives "刚刚".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = sdf.parse(timeStr);
            if (date == null) {
                return timeStr;
            }
            long timestamp = date.getTime();
            long now = System.currentTimeMillis();
            if (now < timestamp) {
                return timeStr;
            }
            long deltaSec = (now - timestamp) / 1000;
            // Bands are checked from smallest up, and each label uses integer division by its own
            // unit, so 59 min 59 s still reads as 59 minutes.
            if (deltaSec < TIME_SECOND_MINUTE) {
                return "刚刚";
            }
            if (deltaSec < TIME_SECOND_HOUR) {
                return (int) (deltaSec / TIME_SECOND_MINUTE) + "分钟前";
            }
            if (deltaSec < TIME_SECOND_DAY) {
                return (int) (deltaSec / TIME_SECOND_HOUR) + "小时前";
            }
            if (deltaSec < TIME_SECOND_MONTH) {
                return (int) (deltaSec / TIME_SECOND_DAY) + "天前";
            }
            if (deltaSec < TIME_SECOND_YEAR) {
                return (int) (deltaSec / TIME_SECOND_MONTH) + "月前";
            }
            return (int) (deltaSec / TIME_SECOND_YEAR) + "年前";
        } catch (Throwable throwable) {
        }
        return timeStr;
    }

    /**
     * 获得格式化后的视频播放量
     */
    private String getFormatPlayCounts(int playCounts) {
        // Negative counts print as 0 and counts below 10000 print as they are. Larger counts print
        // in units of 10000, adding one truncated decimal only when the remainder is non-zero.
        // Examples: 123456 gives "播放: 12.3万", 120000 gives "播放: 12万", 100500 gives "播放: 10.0万".
        StringBuilder sb = new StringBuilder();
        sb.append("播放: ");
        if (playCounts < 0) {
            sb.append(0);
        } else if (playCounts < 10000) {
            sb.append(playCounts);
        } else {
            sb.append(playCounts / 10000);
            int thousandPart = playCounts % 10000;
            if (thousandPart > 0) {
                sb.append(".");
                sb.append(thousandPart / 1000);
            }
            sb.append("万");
        }
        return sb.toString();
    }

    /**
     * For app-download items, status 0 to 100 is a progress percent (57 gives "下载中：57%"), 101 to
     * 104 mean install, resume, launch and redownload, and any other value asks to download. Other
     * items get a details label; null data gives an empty string.
     */
    private String getBtnText(IBasicCPUData basicCPUData) {
        if (basicCPUData == null) {
            return "";
        }
        if (basicCPUData.isNeedDownloadApp()) {
            int status = basicCPUData.getDownloadStatus();
            if (status >= 0 && status <= 100) {
                return "下载中：" + status + "%";
            } else if (status == 101) {
                return "点击安装";
            } else if (status == 102) {
                return "继续下载";
            } else if (status == 103) {
                return "点击启动";
            } else if (status == 104) {
                return "重新下载";
            } else {
                return "点击下载";
            }
        } else {
            return "查看详情";
        }
    }
}
