/*
 * A custom RelativeLayout that draws a battery gauge from a 0–100 percentage. The constructor
 * inflates the layout and caches its child views. setBatteryPercent is the only public entry
 * point: it first blanks all ten bar segments, then lights the segments the percentage reaches. It
 * then recolours the text, divider, shadow, side pieces and flash icon, using percent bands picked
 * by the private helper methods.
 */
package com.norroro.lock.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dorrito.lock.R;

public class BatteryStatusView extends RelativeLayout {

    /**
     * NULL stands for an empty segment: setBatteryBarColor maps it to no drawable, which clears
     * the image.
     */
    public enum BatteryBarColor {
        RED, ORANGE, GREEN, NULL
    }

    private ImageView bt_left, bt_right, bt_flash;

    private View batteryStatusBar;

    private TextView tv_percent;

    /**
     * bt_1 to bt_10 are the ten bar segments, addressed by setBatteryBarColor as locations 0 to 9.
     */
    private ImageView shadow, bt_1, bt_2, bt_3, bt_4, bt_5, bt_6, bt_7, bt_8, bt_9, bt_10;

    public BatteryStatusView(Context context) {
        this(context, null);
    }

    public BatteryStatusView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, where all the setup
        // happens.
        this(context, attrs, -1);
    }

    public BatteryStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated children to this view, so it must run before the findViewById
        // lookups below can find them.
        inflate(context, R.layout.view_battery, this);

        bt_left = findViewById(R.id.bt_left);
        bt_right = findViewById(R.id.bt_right);
        bt_flash = findViewById(R.id.bt_battery_flash);

        batteryStatusBar = findViewById(R.id.bt_battery_bar);
        tv_percent = findViewById(R.id.bt_battery_percent);

        shadow = findViewById(R.id.bt_shadow);
        bt_1 = findViewById(R.id.bt_bar_1);
        bt_2 = findViewById(R.id.bt_bar_2);
        bt_3 = findViewById(R.id.bt_bar_3);
        bt_4 = findViewById(R.id.bt_bar_4);
        bt_5 = findViewById(R.id.bt_bar_5);
        bt_6 = findViewById(R.id.bt_bar_6);
        bt_7 = findViewById(R.id.bt_bar_7);
        bt_8 = findViewById(R.id.bt_bar_8);
        bt_9 = findViewById(R.id.bt_bar_9);
        bt_10 = findViewById(R.id.bt_bar_10);
    }

    public void setBatteryPercent(int percent) {
        // Values outside 0–100 return early, so the view keeps whatever it showed before.
        if (percent > 100 || percent < 0) {
            return;
        } else {
            // 先清除，再设置
            clearBatteryBar();

            // 获取对应颜色
            BatteryBarColor mColor = getBatteryBarColor(percent);
            // 确保第 0 个一定会添加 （初始展示时）
            setBatteryBarColor(0, mColor);

            // Each threshold lights one more segment, all in one colour. For 45, segments 0–3
            // light orange and the rest stay cleared. For 5, only the forced segment 0 shows, in
            // red.
            if (percent >= 10) setBatteryBarColor(0, mColor);
            if (percent >= 20) setBatteryBarColor(1, mColor);
            if (percent >= 30) setBatteryBarColor(2, mColor);
            if (percent >= 40) setBatteryBarColor(3, mColor);
            if (percent >= 50) setBatteryBarColor(4, mColor);
            if (percent >= 60) setBatteryBarColor(5, mColor);
            if (percent >= 70) setBatteryBarColor(6, mColor);
            if (percent >= 80) setBatteryBarColor(7, mColor);
            if (percent >= 90) setBatteryBarColor(8, mColor);
            // The tenth segment needs exactly 100, so 95 shows nine segments.
            if (percent == 100) setBatteryBarColor(9, mColor);

            // 设置 头部文字
            tv_percent.setText(percent + "%");
            // 设置 头部颜色
            tv_percent.setTextColor(getHeadBarColor(percent));
            // 设置 底部头部 分割线颜色
            batteryStatusBar.setBackgroundColor(getHeadBarColor(percent));

            // 设置 底部颜色
            shadow.setImageResource(getShadowColorResId(percent));

            // 设置 中间两侧颜色
            bt_left.setImageResource(getBatteryLeftImageResourceId(percent));
            // The side pieces and flash icon have only two bands, so at a low percent they show
            // orange while the bars and text are red.
            bt_right.setImageResource(getBatteryRightImageResourceId(percent));
            bt_flash.setImageResource(getBatteryCenterFlashImageResourceId(percent));


        }
    }

    // 清除 Battery Bar 所有状态
    private void clearBatteryBar() {
        // Resets all ten segments, so a lower percent does not leave segments lit from a previous,
        // higher call.
        for (int i = 0; i < 10; i++) {
            setBatteryBarColor(i, BatteryBarColor.NULL);
        }
    }

    // 设置 Battery Bar 颜色
    private void setBatteryBarColor(int location, @NonNull BatteryBarColor batteryBarColor) {
        // Locations outside 0–9 are ignored and change nothing.
        if (location < 0 || location > 9)
            return;
        // 先获取对应颜色的资源Id
        int drawableId = -1;
        // NULL matches no case, so drawableId stays -1 and no drawable is loaded.
        switch (batteryBarColor) {
            case RED:
                drawableId = R.mipmap.battery_banner_red;
                break;
            case ORANGE:
                drawableId = R.mipmap.battery_banner_orange;
                break;
            case GREEN:
                drawableId = R.mipmap.battery_banner_green;
                break;
        }

        // Stays null for NULL, and setting a null drawable empties the segment.
        Drawable drawable = null;
        // 通过 Context 获取对应颜色
        if (drawableId != -1) {
            // Loads the bar image through the view's Context resources.
            drawable = getContext().getResources().getDrawable(drawableId);
        }

        // 设置背景颜色
        switch (location) {
            // Location is zero-based while the field names start at 1, so location 0 maps to bt_1
            // and 9 to bt_10.
            case 0:
                bt_1.setImageDrawable(drawable);
                break;
            case 1:
                bt_2.setImageDrawable(drawable);
                break;
            case 2:
                bt_3.setImageDrawable(drawable);
                break;
            case 3:
                bt_4.setImageDrawable(drawable);
                break;
            case 4:
                bt_5.setImageDrawable(drawable);
                break;
            case 5:
                bt_6.setImageDrawable(drawable);
                break;
            case 6:
                bt_7.setImageDrawable(drawable);
                break;
            case 7:
                bt_8.setImageDrawable(drawable);
                break;
            case 8:
                bt_9.setImageDrawable(drawable);
                break;
            case 9:
                bt_10.setImageDrawable(drawable);
                break;
        }
    }

    // 获取电池条的 Enum
    private BatteryBarColor getBatteryBarColor(int percent) {
        // The band edges match those in getHeadBarColor and getShadowColorResId: 19 is red, 20 and
        // 79 are orange, 80 is green.
        if (percent < 20)               // 0 - 19
            return BatteryBarColor.RED;
        else if (percent < 80)          // 20 - 79
            return BatteryBarColor.ORANGE;
        else                            // 80 - 100
            return BatteryBarColor.GREEN;
    }

    // 获取背景色
    @ColorInt
    private int getHeadBarColor(int percent) {
        // The returned colour is used for both the percent text and the divider bar, so the two
        // always match. Each call parses the hex string again.
        if (percent < 20)               // 0 - 19
            return Color.parseColor("#FC5C5C");
        else if (percent < 80)          // 20 - 79
            return Color.parseColor("#E57819");
        else                            // 80 - 100
            return Color.parseColor("#5FE04D");
    }

    // 获取 阴影色 对应资源 id
    private int getShadowColorResId(int percent) {
        // Picks the shadow image from the same three bands as the bar colour.
        if (percent < 20)               // 0 - 19
            return R.mipmap.bt_shadow_red;
        else if (percent < 80)          // 20 - 79
            return R.mipmap.bt_shadow_orange;
        else                            // 80 - 100
            return R.mipmap.bt_shadow_green;
    }

    // 获取 左侧的颜色 资源Id
    private int getBatteryLeftImageResourceId(int percent) {
        // Uses one cut at 80: 0–79 gives the orange image, 80–100 gives green.
        if (percent < 80)          // 0 - 79
            return R.mipmap.battery_left_orange;
        else                            // 80 - 100
            return R.mipmap.battery_left_green;
    }

    // 获取 右侧的颜色 资源Id
    private int getBatteryRightImageResourceId(int percent) {
        if (percent < 80)          // 0 - 79
            return R.mipmap.battery_right_orange;
        else                            // 80 - 100
            return R.mipmap.battery_right_green;
    }

    // 获取 中间的闪电 资源Id
    private int getBatteryCenterFlashImageResourceId(int percent) {
        // Uses the same single cut at 80 as the left and right pieces, so the flash icon always
        // matches them.
        if (percent < 80)               // 0 - 79
            return R.mipmap.bt_battery_flash_orange;
        else                            // 80 - 100
            return R.mipmap.bt_battery_flash_green;
    }
}
