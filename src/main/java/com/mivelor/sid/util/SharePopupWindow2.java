/*
 * Full-width dialog showing share options and a cancel button. The caller builds it with an
 * Activity and a source tag, may set the share text through setTypeDesc, then shows it. onCreate
 * then inflates the layout, widens the window, makes the dialog non-cancelable, binds the views
 * and attaches listeners. When the source tag is FROM_SETTING_ACTIVITY, opening and cancelling
 * each log an analytics event.
 */
package com.mivelor.sid.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.keep.R;

public class SharePopupWindow2 extends Dialog {
    /**
     * Source tags that are compared case-insensitively with the from argument.
     */
    public final static String FROM_VIDEO_FRAGMENT = "video_fragment";
    public final static String FROM_SETTING_ACTIVITY = "setting_activity";

    private LinearLayout ll_share_wx_circle;
    private LinearLayout ll_share_wx;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_qzone;
    private TextView tv_cancel;

    /**
     * Default share text, used when setTypeDesc is called with type 1.
     */
    private String motto = "一款免费的安卓工具应用，集清理垃圾，内存加速，超级省电以及应用管理等诸多强大功能于一身，另外还有精彩视频伴您左右→";

    private int type = 1;
    private String mDesc = "";
    private String name = "";
    private String desc = "";

    /**
     * Source tag from the constructor; it decides only whether analytics events are logged.
     */
    private final String from;
    private Activity mContext;

    public SharePopupWindow2(Activity mContext, String from) {
        super(mContext, R.style.custom_dialog);
        this.mContext = mContext;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids looked up in initView come from the same R class as this layout and must exist
        // in it.
        setContentView(com.dorrito.sdwifi.R.layout.dialog_share_platforms);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width fills the screen and height wraps the content; the attributes must be set back
            // on the window for the change to take effect.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        setDialogProperty();
        // initView must run before initListener, which attaches listeners to the views found here.
        initView();
        name = mContext.getResources().getString(com.qq.e.R.string.app_name);
        initListener();
    }

    private void setDialogProperty() {
        // Together with setCancelable(false), back presses and outside taps do not close the
        // dialog, so inside this class only tv_cancel dismisses it.
        this.setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
        this.setCancelable(false);

        this.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the search key; other keys fall through to default handling,
            // where back is ignored because the dialog is not cancelable.
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {//屏蔽搜索健
                return true;
            } else {
                return false;
            }
        });
    }

    private void initView() {
        ll_share_wx_circle = findViewById(com.dorrito.sdwifi.R.id.ll_share_wx_circle);
        ll_share_wx = findViewById(com.dorrito.sdwifi.R.id.ll_share_wx);

        ll_share_qq = findViewById(com.dorrito.sdwifi.R.id.ll_share_qq);
        ll_share_qzone = findViewById(com.dorrito.sdwifi.R.id.ll_share_qzone);

        tv_cancel = findViewById(com.dorrito.sdwifi.R.id.tv_cancel);
    }

    /**
     * Returns this for chaining. Type 1 uses the motto plus the link, and type 2 uses desc, an
     * arrow and the link. Any other type leaves mDesc as it was, though type and desc are still
     * stored.
     */
    public SharePopupWindow2 setTypeDesc(int type, String desc) {
        this.type = type;
        this.desc = desc;

        if (type == 1) {
            mDesc = motto + "https://a.app.qq.com/o/simple.jsp?pkgname=com.dorrito.wnwifi";
        } else if (type == 2) {
            mDesc = desc + "→https://a.app.qq.com/o/simple.jsp?pkgname=com.dorrito.wnwifi";
        }

        return this;
    }

    private void initListener() {
        if (FROM_SETTING_ACTIVITY.equalsIgnoreCase(from)) {
            AnalyticsUtils.log2("wd_4");
        }
        // Captured so the lambdas read from and dismiss this dialog.
        SharePopupWindow2 window = this;

        tv_cancel.setOnClickListener(v -> {
            if (FROM_SETTING_ACTIVITY.equalsIgnoreCase(window.from)) {
                AnalyticsUtils.log2("wd_10");
            }

            window.dismiss();
        });

        ll_share_wx_circle.setOnClickListener(v -> {
        });

        ll_share_wx.setOnClickListener(v -> {
        });

        ll_share_qq.setOnClickListener(v -> {
        });

        ll_share_qzone.setOnClickListener(v -> {
        });
    }
}
