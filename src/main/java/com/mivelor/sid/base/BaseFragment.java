package com.mivelor.sid.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorrito.sdwifi.R;

/**
 * Base of the app's plain fragments. activity is the host, set while attached. A subclass with
 * Subscribe methods is registered with EventBus from onStart until onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    /**
     * The page's name; each fragment returns its TAG.
     */
    protected abstract String getFragmentName();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once the views are set up, so the first event finds them.
        Subscribers.register(this, BaseFragment.class);
    }

    @Override
    public void onDestroy() {
        Subscribers.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Colors the host's toolbar (R.id.toolbar, if its layout has one) and the status bar.
     */
    protected void setupToolbarAndStatusbarColor(@ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        setupToolbarAndStatusbarColor2(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Same as setupToolbarAndStatusbarColor, with a color value instead of a resource.
     */
    protected void setupToolbarAndStatusbarColor2(@ColorInt int color) {
        if (activity == null) {
            return;
        }
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Stops an animation without running its listeners; null is ignored.
     */
    protected void cancelAnim(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.removeAllListeners();
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).removeAllUpdateListeners();
        }
        animator.cancel();
    }
}
