/*
 * Draws a link span in the app's primary color, always underlined, while URLSpan still handles the
 * click; the color is read from resources on each redraw.
 */
package com.mivelor.sid.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

import com.mivelor.sid.util.Utils;
import com.dorrito.sdwifi.R;

public class URLSpanEx extends URLSpan {

    public URLSpanEx(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Utils.getApp().getResources().getColor(R.color.colorPrimary));
        ds.setUnderlineText(true);
    }
}
