package stubs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shared by the ad-network stand-ins in stubs/: the placeholder ad they load, a solid block in
 * the network's colour with the word "Ad".
 */
public final class AdPlaceholder {

    /** The networks' colours: TT green, BD purple, KS orange, GDT blue. */
    public static final int TT = 0xFF43A047;
    public static final int BD = 0xFF8E24AA;
    public static final int KS = 0xFFFB8C00;
    public static final int GDT = 0xFF1E88E5;

    private AdPlaceholder() {
    }

    /**
     * @param color the network's colour, e.g. {@link #TT}
     */
    public static View create(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinimumHeight((int) (96 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
