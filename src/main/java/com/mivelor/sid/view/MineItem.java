/*
 * Compound row that inflates item_mine into itself, paints a white background, and fills the
 * title, icon and divider from the MineItem attributes given in XML. All setup runs once, from the
 * constructors.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrito.sdwifi.R;

public class MineItem extends ConstraintLayout {

    public MineItem(Context context) {
        this(context,null);
    }

    public MineItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public MineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_mine,this);
        setBackgroundResource(com.dorrito.keep.R.color.white);

        TypedArray array = null;
        try {
            // The TypedArray is recycled in the finally block, so it is released even when a view
            // lookup or setter throws.
            array = context.obtainStyledAttributes(attrs, R.styleable.MineItem);

            TextView name = findViewById(R.id.name);
            ImageView icon = findViewById(com.kwad.sdk.R.id.icon);
            View viewDivider = findViewById(R.id.viewDivider);

            // attribute indices: 0 = show divider, 1 = icon, 2 = title
            icon.setImageResource(array.getResourceId(1, -1));
            // getText returns null when the title attribute is absent, which leaves the label
            // empty.
            name.setText(array.getText(2));
            // The divider stays visible unless the attribute explicitly turns it off.
            viewDivider.setVisibility(array.getBoolean(0, true) ? VISIBLE : GONE);
        } finally {
            if (array != null) {
                array.recycle();
            }
        }


    }
}
