/*
 * Builds a speedometer-style dial in code: a 290dp background image, a pointer image laid over it,
 * and two centred white text lines at the bottom. All constructors chain to the three-argument
 * one, which builds the hierarchy once and fills the fields; ivRotate then animates the pointer by
 * a percentage and the setters change the texts.
 */
package com.tools.speedlib.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrito.sdwifi.R;

public class DiskView extends RelativeLayout {

    private TextView tv_desc;
    private TextView tv_title;

    private ImageView ivPointer;

    public DiskView(Context context) {
        this(context, null);
    }

    public DiskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(initView(context));
    }


    private View initView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Width wraps content and height is fixed at 290dp to match the background image; the same
        // params object is reused for the inner RelativeLayout.
        RelativeLayout.LayoutParams linearLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(context, 290));

        linearLayout.setLayoutParams(linearLayoutParams);
        // -------------主容器的布局控件----------------
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(linearLayoutParams);
        // 圆形背景
        ImageView ivBg = new ImageView(context);
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(dip2px(context, 290), dip2px(context, 290));
        ivBg.setLayoutParams(ivLayoutParams);
        ivBg.setImageResource(R.drawable.speed_disk_bg);
        layout.addView(ivBg);


        // -----------指针控件----------------------
        ivPointer = new ImageView(context);
        // The pointer is 101x68dp and offset 133dp down and 53dp right. With the pivot used in
        // ivRotate, it turns about roughly (141dp, 146dp), near the dial centre at 145dp.
        LayoutParams ivPointerLayoutParams = new LayoutParams(dip2px(context, 101), dip2px(context, 68));
        ivPointerLayoutParams.topMargin = dip2px(context, 133);
        ivPointerLayoutParams.leftMargin = dip2px(context, 53);
        ivPointer.setLayoutParams(ivPointerLayoutParams);
        ivPointer.setImageResource(R.drawable.speed_disk_pointer);

        layout.addView(ivPointer);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.setLayoutParams(linearLayoutParams);
        tv_desc = new TextView(context);
        tv_desc.setText("");
        tv_desc.setTextColor(Color.WHITE);
        tv_desc.setGravity(Gravity.CENTER);
        tv_desc.setTextSize(24);

        tv_title = new TextView(context);
        tv_title.setText("");
        tv_title.setLines(1);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(18);

        textLayout.addView(tv_desc);
        textLayout.addView(tv_title);

        //使用RelativeLayout布局方式
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //底部水平居中
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(textLayout, rl);


        linearLayout.addView(layout);
        return linearLayout;
    }


    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 1.5, 101dp gives
        // 151.5 + 0.5 = 152px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据百分比设置针角度
     *
     * @param ivRotate 百分比，超过100按100处理
     */
    public void ivRotate(double ivRotate) {
        // Only values above 100 are clamped; a negative percentage passes through and gives a
        // negative angle.
        if (ivRotate > 100) {
            ivRotate = 100;
        }
        // The int cast truncates the percentage before scaling, so 100 sweeps 242 degrees and 37.9
        // becomes 37 / 100 * 242 = 89.54 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0, (int) ivRotate / 100f * 242,

                Animation.RELATIVE_TO_SELF, 0.875f,

                Animation.RELATIVE_TO_SELF, 0.185f
        );
        // Each call restarts from 0 degrees over 3 seconds; fillAfter keeps the pointer at the
        // final angle afterwards.
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
        ivPointer.startAnimation(rotateAnimation);

    }

    public void setTv_desc(String tv_desc) {
        this.tv_desc.setText(tv_desc);
    }

    public void setTv_title(String tv_title) {
        this.tv_title.setText(tv_title);
    }

}
