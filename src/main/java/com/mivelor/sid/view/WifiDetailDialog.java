/*
 * Bottom-sheet dialog describing the currently connected Wi-Fi. The SSID, link speed and IP come
 * from WifiManager, while signal strength and capabilities are supplied by the caller. The
 * constructor fills every field once. show() then docks the window at the bottom, full width on
 * white. The confirm button forwards to the listener given through setOnWifiDetailListener.
 */
package com.mivelor.sid.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivelor.sid.util.WifiUtil;
import com.dorrito.sdwifi.R;

/**
 * 弹窗
 */
public class WifiDetailDialog extends Dialog {
    private TextView tv_ssid, tv_strength, tv_encryption, tv_speed, tv_ip;
    private TextView tv_bottom;
    private WifiDetailDialog.OnWifiDetailListener onWifiDetailListener;

    /**
     * buttonText replaces the label only when non-empty, and hideDetails hides the speed and IP
     * rows plus two divider lines. strength must be non-null, because switching on a null String
     * throws.
     */
    public WifiDetailDialog(@NonNull Context context, String buttonText, boolean hideDetails, String strength, String capabilities) {
        super(context);

        WifiDetailDialog dialog = this;

        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_wifi, null);

        tv_ssid = view.findViewById(R.id.info_wifi_ssid);
        tv_strength = view.findViewById(R.id.info_wifi_strength);
        tv_encryption = view.findViewById(R.id.info_wifi_encryption);
        tv_speed = view.findViewById(R.id.info_wifi_speed);
        tv_ip = view.findViewById(R.id.info_wifi_ip);
        tv_bottom = view.findViewById(R.id.info_wifi_bottom_button);

        setContentView(view);
        if (!TextUtils.isEmpty(buttonText)) {
            tv_bottom.setText(buttonText);
        }
        // The field is read at click time, so the listener only needs to be set before the first
        // tap.
        tv_bottom.setOnClickListener(view1 -> dialog.onWifiDetailListener.onConfirmClick());

        if (hideDetails) {
            view.findViewById(R.id.info_wifi_speed_area).setVisibility(View.GONE);
            view.findViewById(R.id.info_wifi_speed_area_line).setVisibility(View.GONE);
            view.findViewById(R.id.info_wifi_ip_area).setVisibility(View.GONE);
            view.findViewById(R.id.info_wifi_encryption_line).setVisibility(View.GONE);
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID wraps UTF-8 names in double quotes. Stripping every quote turns "\"Home\"" into
        // Home.
        String ssid = wifiInfo.getSSID().replace("\"", "");
        // Link speed is in Mbps, so 72 becomes "72Mbps".
        String link_speed = wifiInfo.getLinkSpeed() + "Mbps";
        // The integer address from WifiInfo is turned into display text by WifiUtil.getlocalip.
        String ipStr=WifiUtil.getlocalip(wifiInfo.getIpAddress());
        Log.e("river", "SSOD：" + ssid);
        Log.e("river", "最大连接速度："+link_speed);
        Log.e("river", "分配的ip地址："+ipStr);
        tv_ssid.setText(ssid);
        // WiFi强度
        String distance = null;
        // Level "1" maps to 80%, and each step down to "5" lowers it by ten, giving 40%. Any other
        // value keeps the layout's own text.
        switch (strength) {
            case "1":
                distance = "80%";
                break;
            case "2":
                distance = "70%";
                break;
            case "3":
                distance = "60%";
                break;
            case "4":
                distance = "50%";
                break;
            case "5":
                distance = "40%";
                break;
        }
        if (distance != null) {
            tv_strength.setText(distance);
        }
        // 加密方式
        tv_encryption.setText(String.valueOf(capabilities));
        // 速度
        tv_speed.setText(String.valueOf(link_speed));
        // String.valueOf turns a null into the text "null" rather than failing.
        tv_ip.setText(String.valueOf(ipStr));
    }

    public void setOnWifiDetailListener(WifiDetailDialog.OnWifiDetailListener onWifiDetailListener) {
        this.onWifiDetailListener = onWifiDetailListener;
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show() on every call, so each show re-docks
        // the dialog at the bottom with full width and content height. The white drawable replaces
        // the default dialog background.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        }
    }

    /**
     * Receives the confirm-button tap.
     */
    public interface OnWifiDetailListener {
        void onConfirmClick();
    }

}
