/*
 * Feed item view that inflates native_cpu_view once and, for each bound AdBean, switches to one of
 * four containers: ll_neirong for content, or ll_baidu_ad, ll_gdt and ll_csj for ads. setItemData
 * branches on the bean type. For type 1 it copies the title, image addresses and two footer
 * strings from IBasicCPUData into fields, and bindView then pushes those fields into the views
 * through AQuery. Type 2 fills ll_baidu_ad in one of three layouts chosen by baiDuType, type 3
 * places a prebuilt ad view in fl_gdt, and type 4 only switches visibility.
 */
package com.mivelor.sid.view;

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
import com.mivelor.sid.bean.AdBean;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.sdwifi.R;
import com.dorrito.universalwifi.api.FeedNativeView;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.StyleParams;
import com.dorrito.universalwifi.api.XAdNativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NativeCPUView extends RelativeLayout {
    /**
     * Seconds in a 365-day year. The month below counts 30 days, and all five constants serve as
     * both bucket limits and divisors in getTransformedDateString.
     */
    private static final long TIME_SECOND_YEAR = 31536000L;
    private static final long TIME_SECOND_MONTH = 2592000L;
    private static final long TIME_SECOND_DAY = 86400L;
    private static final long TIME_SECOND_HOUR = 3600L;
    private static final long TIME_SECOND_MINUTE = 60L;
    private View mContainer;

    /**
     * Content kind read from IBasicCPUData (ad, news, image or video). It selects the footer
     * strings and decides whether bindView shows the play button.
     */
    private String mType;
    /**
     * Image addresses filled by readImageUrls. An empty middle or right address makes bindView use
     * the single big image instead of three small ones.
     */
    private String mMidImageUrl;
    private String mRightImageUrl;
    private String mLeftImageUrl;
    private TextView mTopTextView;
    private ImageView mImageSingleBig;
    private ImageView mImageLeft;
    private ImageView mImageMid;
    private ImageView mImageRight;
    private ImageView mDislikeButton;
    private TextView mBottomFirstView;
    private ImageView mBtnPlayVideo;
    private TextView mBottomSecondView;
    /**
     * Title and footer texts staged by setItemData for bindView. A null or empty value hides the
     * matching TextView.
     */
    private String mTitle;
    private String mBottomFirstText;
    private String mBottomSecondText;
    /**
     * The alternative containers switched by setLLVisiblity; after a bind of types 1 to 4 only one
     * of them is visible.
     */
    private LinearLayout ll_neirong;
    private LinearLayout ll_baidu_ad;
    private LinearLayout ll_gdt;
    private LinearLayout ll_csj;
    private FrameLayout fl_gdt;
    private FrameLayout fl_csj;

    public NativeCPUView(Context context) {
        this(context, null);
    }

    public NativeCPUView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeCPUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so mContainer is this view itself and every lookup
        // below searches its children.
        mContainer = inflater.inflate(R.layout.native_cpu_view, this, true);
        mTopTextView = mContainer.findViewById(R.id.top_text_view);
        mImageLeft = mContainer.findViewById(R.id.image_left);
        mImageMid = mContainer.findViewById(R.id.image_mid);
        mImageRight = mContainer.findViewById(R.id.image_right);
        mImageSingleBig = mContainer.findViewById(R.id.image_big_pic);
        mBtnPlayVideo = mContainer.findViewById(R.id.video_play);
        mBottomFirstView = mContainer.findViewById(R.id.bottom_first_text);
        mBottomSecondView = mContainer.findViewById(R.id.bottom_second_text);
        mDislikeButton = mContainer.findViewById(R.id.dislike_icon);

        ll_neirong = mContainer.findViewById(R.id.ll_neirong);
        ll_baidu_ad = mContainer.findViewById(R.id.ll_baidu_ad);
        ll_gdt = mContainer.findViewById(R.id.ll_gdt);
        ll_csj = mContainer.findViewById(R.id.ll_csj);
        fl_gdt = mContainer.findViewById(R.id.fl_gdt);
        fl_csj = mContainer.findViewById(R.id.fl_csj);
    }

    /**
     * A null bean, or a type other than 1 to 4, leaves the view as it was. landing is read only
     * for type 2 with baiDuType 3, and activity is used only to build the FeedNativeView in that
     * same branch.
     */
    public void setItemData(AdBean adBean, AQuery aQuery, Activity activity, int landing) {
        if (adBean != null) {
            int type = adBean.getType();

            switch (type) {
                case 1: {
                    setLLVisiblity(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    IBasicCPUData cpuData = adBean.getBasicCPUData();
                    if (cpuData != null) {
                        mType = cpuData.getType();
                        mTitle = cpuData.getTitle();
                        readImageUrls(cpuData);
                        // Ad items fall back to a fixed label when no brand name is given, and
                        // always get a fixed ad marker as the second footer.
                        if ("ad".equalsIgnoreCase(mType)) {
                            mBottomFirstText = cpuData.getBrandName();
                            if (TextUtils.isEmpty(mBottomFirstText)) {
                                mBottomFirstText = "精选推荐";
                            }
                            mBottomSecondText = "广告";
                        } else if ("news".equalsIgnoreCase(mType)) {
                            mBottomFirstText = cpuData.getAuthor();
                            // News and image items show the author plus a relative age built from
                            // the update time.
                            mBottomSecondText = getTransformedDateString(cpuData.getUpdateTime());
                        } else if ("image".equalsIgnoreCase(mType)) {
                            mBottomFirstText = cpuData.getAuthor();
                            mBottomSecondText = getTransformedDateString(cpuData.getUpdateTime());
                        } else if ("video".equalsIgnoreCase(mType)) {
                            mBottomFirstText = cpuData.getAuthor();
                            // Video items show the author plus a formatted play count instead of
                            // an age.
                            mBottomSecondText = getFormatPlayCounts(cpuData.getPlayCounts());
                        }

                        // bindView reads the fields set above rather than cpuData, so it must run
                        // after all of them are assigned.
                        bindView(aQuery);
                    }
                    break;
                }
                case 2: {
                    // Visibility switches before the checks below, so an early return leaves
                    // ll_baidu_ad visible with whatever it already held.
                    setLLVisiblity(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    int baiDuType = adBean.getBaiDuType();
                    if (baiDuType < 1) return;
                    XAdNativeResponse nativeResponse = adBean.getNativeResponse();
                    if (nativeResponse == null) return;
                    if (ll_baidu_ad == null) return;
                    // Wrapping ll_baidu_ad scopes every id lookup below to that container's
                    // children.
                    AQuery aq = new AQuery(ll_baidu_ad);
                    switch (baiDuType) {
                        case 1: {
                            // image(url, false, true) skips AQuery's memory cache and uses its
                            // file cache for each picture.
                            aq.id(R.id.native_icon_image).image(nativeResponse.getIconUrl(), false, true);
                            aq.id(R.id.native_main_image).image(nativeResponse.getImageUrl(), false, true);
                            aq.id(R.id.native_text).text(nativeResponse.getDesc());
                            aq.id(R.id.native_title).text(nativeResponse.getTitle());
                            aq.id(R.id.native_brand_name).text(nativeResponse.getBrandName());
                            aq.id(R.id.native_adlogo).image(nativeResponse.getAdLogoUrl(), false, true);
                            aq.id(R.id.native_baidulogo).image(nativeResponse.getBaiduLogoUrl(), false, true);
                            break;
                        }
                        case 2: {
                            aq.id(R.id.iv_title).text(nativeResponse.getTitle());
                            aq.id(R.id.iv_icon).image(nativeResponse.getIconUrl());
                            List<String> multiPicUrls = nativeResponse.getMultiPicUrls();
                            // The three picture slots are filled only when at least three
                            // addresses exist; otherwise they keep their previous content.
                            if (multiPicUrls != null && multiPicUrls.size() > 2) {
                                aq.id(R.id.iv_main1).image(multiPicUrls.get(0));
                                aq.id(R.id.iv_main2).image(multiPicUrls.get(1));
                                aq.id(R.id.iv_main3).image(multiPicUrls.get(2));
                            }
                            aq.id(R.id.iv_desc).text(nativeResponse.getDesc());
                            aq.id(R.id.iv_baidulogo).image(nativeResponse.getBaiduLogoUrl());
                            aq.id(R.id.iv_adlogo).image(nativeResponse.getAdLogoUrl());
                            aq.id(R.id.iv_brandname).text(nativeResponse.getBrandName());
                            break;
                        }
                        case 3: {
                            // A new FeedNativeView is built on every bind and appended to
                            // ll_baidu_ad after any children it already holds.
                            FeedNativeView feedNativeView = new FeedNativeView(activity);
                            ViewGroup parent = (ViewGroup) feedNativeView.getParent();
                            if (parent != null) {
                                parent.removeView(feedNativeView);
                            }
                            feedNativeView.setAdData(nativeResponse);
                            // landing 2 restyles the title font and the image background. Any
                            // other value keeps the view's default style.
                            if (landing == 2) {
                                feedNativeView.changeViewLayoutParams(new StyleParams.Builder()
                                        .setTitleFontColor(getResources().getColor(com.dorrito.keep.R.color.colorAccent))
                                        .setTitleFontSizeSp(16)
                                        .setTitleFontTypeFace(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC))
                                        .setImageBackground(getResources().getDrawable(R.drawable.no_ad_icon))
                                        .build());
                            }
                            ll_baidu_ad.addView(feedNativeView);
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    setLLVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    MJAdView mjAdView = adBean.getMjAdView();
                    if (mjAdView == null) return;
                    // Clearing fl_gdt first keeps one ad view in it. mjAdView itself must have no
                    // other parent, or addView throws IllegalStateException.
                    if (fl_gdt.getChildCount()>0) fl_gdt.removeAllViews();
                    fl_gdt.addView(mjAdView);
                    break;
                }
                case 4: {
                    // Type 4 only reveals ll_csj; its content is not touched here.
                    setLLVisiblity(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * The arguments map, in order, to ll_neirong, ll_baidu_ad, ll_gdt and ll_csj.
     */
    private void setLLVisiblity(int vian, int vibd, int vigd, int vicj) {
        ll_neirong.setVisibility(vian);
        ll_baidu_ad.setVisibility(vibd);
        ll_gdt.setVisibility(vigd);
        ll_csj.setVisibility(vicj);
    }

    /**
     * 读取左中右三张图片的地址
     */
    private void readImageUrls(IBasicCPUData cpuData) {
        List<String> imageUrls = cpuData.getImageUrls();
        List<String> smallImageUrls = cpuData.getSmallImageUrls();

        // Three small images take priority. Otherwise the first full image, or failing that the
        // thumbnail, becomes the only address. Middle and right are set to empty so bindView picks
        // the single-image layout; for example, two small images plus one full image give the full
        // image alone.
        if (smallImageUrls != null && smallImageUrls.size() > 2) {
            mLeftImageUrl = smallImageUrls.get(0);
            mMidImageUrl = smallImageUrls.get(1);
            mRightImageUrl = smallImageUrls.get(2);
        } else if (imageUrls != null && imageUrls.size() > 0) {
            mLeftImageUrl = imageUrls.get(0);
            mMidImageUrl = "";
            mRightImageUrl = "";
        } else {
            mLeftImageUrl = cpuData.getThumbUrl();
            mMidImageUrl = "";
            mRightImageUrl = "";
        }
    }

    private void bindView(AQuery aQuery) {
        // Without an AQuery nothing is bound, although setItemData has already made ll_neirong
        // visible.
        if (aQuery == null) return;
        String topText = mTitle;
        boolean isShowPlayView = "video".equalsIgnoreCase(mType);
        bindData2View(mTopTextView, aQuery, topText, 1);

        // If either the middle or right address is empty, the left address is shown large and all
        // three small slots are hidden.
        boolean areEmpty = TextUtils.isEmpty(mMidImageUrl) || TextUtils.isEmpty(mRightImageUrl);
        if (areEmpty) {
            String singleImageUrl = mLeftImageUrl;
            bindData2View(mImageSingleBig, aQuery, singleImageUrl, 2);
            mImageLeft.setVisibility(View.GONE);
            mImageMid.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
        } else {
            bindData2View(mImageLeft, aQuery, mLeftImageUrl, 2);
            bindData2View(mImageMid, aQuery, mMidImageUrl, 2);
            bindData2View(mImageRight, aQuery, mRightImageUrl, 2);
            mImageSingleBig.setVisibility(View.GONE);
        }
        mBtnPlayVideo.setVisibility(isShowPlayView ? View.VISIBLE : View.GONE);

        bindData2View(mBottomFirstView, aQuery, mBottomFirstText, 1);
        bindData2View(mBottomSecondView, aQuery, mBottomSecondText, 1);
    }

    /**
     * type 1 sets text and type 2 loads an image. Empty content hides the view in either case, and
     * any other type only makes the view visible.
     */
    private void bindData2View(View v, AQuery aQuery, String content, int type) {
        if (TextUtils.isEmpty(content)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            if (type == 1) {
                aQuery.id(v).text(content);
            } else if (type == 2) {
                aQuery.id(v).image(content, false, true, 0, 0, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                        // The bitmap arrives asynchronously. Skipping views hidden in the meantime
                        // keeps an old image from appearing after a rebind has switched layouts.
                        if (iv.getVisibility() == View.VISIBLE) {
                            iv.setImageBitmap(bm);
                        }
                    }
                });
            }
        }
    }

    private String getTransformedDateString(String dateString) {
        try {
            // Input must match year-month-day hour:minute. Anything else, including null, ends in
            // the catch and is returned unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = format.parse(dateString);
            if (date == null) {
                return dateString;
            }
            // Despite the names, both values are epoch milliseconds; the difference is converted
            // to seconds below.
            long publishTimeSec = date.getTime();
            long curTimeSec = System.currentTimeMillis();
            // A publish time in the future is shown as the raw string rather than as a negative
            // age.
            if (curTimeSec < publishTimeSec) {
                return dateString;
            }
            long delta = (curTimeSec - publishTimeSec) / 1000;
            // Each bucket uses the largest unit that fits and truncates. 7,500 s gives 2 hours,
            // and 45 days (3,888,000 s) gives 1 month because a month counts 30 days.
            if (delta < TIME_SECOND_MINUTE) {
                return "刚刚";
            } else if (delta < TIME_SECOND_HOUR) {
                return (int) (delta / (TIME_SECOND_MINUTE)) + "分钟前";
            } else if (delta < TIME_SECOND_DAY) {
                return (int) (delta / (TIME_SECOND_HOUR)) + "小时前";
            } else if (delta < TIME_SECOND_MONTH) {
                return (int) (delta / TIME_SECOND_DAY) + "天前";
            } else if (delta < TIME_SECOND_YEAR) {
                return (int) (delta / TIME_SECOND_MONTH) + "月前";
            } else {
                return (int) (delta / TIME_SECOND_YEAR) + "年前";
            }
        } catch (Throwable t) {
            return dateString;
        }
    }

    private String getFormatPlayCounts(int mPlayCount) {
        StringBuilder sb = new StringBuilder();
        sb.append("播放: ");
        // Negative counts show 0, and counts below 10,000 print as they are. Larger counts print
        // whole ten-thousands plus one truncated decimal: 123,456 gives 12.3 and 10,500 gives 1.0,
        // while exactly 20,000 prints 2 with no decimal.
        if (mPlayCount < 0) {
            sb.append(0);
        } else if (mPlayCount < 10000) {
            sb.append(mPlayCount);
        } else {
            sb.append(mPlayCount / 10000);
            int remainder = mPlayCount % 10000;
            if (remainder > 0) {
                sb.append(".").append(remainder / 1000);
            }
            sb.append("万");
        }
        return sb.toString();
    }

    /**
     * 获取落地页按钮的文字描述
     *
     * @return 下载类的显示下载信息
     */
    private String getBtnText(IBasicCPUData cpuData) {
        String btnText = "";
        if (cpuData == null) {
            return btnText;
        }
        // Apps that need no download get a fixed details label. For downloads, status 0 to 100 is
        // shown as a progress percentage; 101, 102, 103 and 104 map to install, resume, launch and
        // redownload labels; any other status gets the plain download label.
        if (cpuData.isNeedDownloadApp()) {
            int downloadStatus = cpuData.getDownloadStatus();
            if (downloadStatus >= 0 && downloadStatus <= 100) {
                String progress = "下载中：" + downloadStatus + "%";
                btnText = progress;
            } else if (downloadStatus == 101) {
                btnText = "点击安装";
            } else if (downloadStatus == 102) {
                btnText = "继续下载";
            } else if (downloadStatus == 103) {
                btnText = "点击启动";
            } else if (downloadStatus == 104) {
                btnText = "重新下载";
            } else {
                btnText = "点击下载";
            }
        } else {
            btnText = "查看详情";
        }
        return btnText;
    }
}
