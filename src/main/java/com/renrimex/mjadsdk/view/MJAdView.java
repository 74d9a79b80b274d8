package com.renrimex.mjadsdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bykv.vk.openvk.TTNtObject;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.ConfigModel;
import com.renrimex.mjadsdk.ad.MJAdListener2;
import com.renrimex.mjadsdk.adline.interfaces.OnMJRetryListener;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.listeners.IOnViewListener;

/**
 * One loaded ad, as the caller receives it in {@code MJAdListener.onAdLoadSuccess}. The caller
 * shows it with {@link #show(String, ViewGroup)} or {@link #show(Context, ViewGroup)} and ends it
 * with {@link #destroy()}.
 * <p>
 * The adapter that loaded the ad sets an {@link IOnViewListener} on it: {@code show} hands the
 * activity and the container to its {@code onShow}, which puts the ad on screen (into this view
 * and the container, into a window of its own, or as a full-screen page), and {@code destroy}
 * calls its {@code onDestroy}.
 * <p>
 * Custom-rendered ads ({@code handler*CustomView}) are built here: the caller's layout
 * ({@link MJAdConfig#getLayout()}) is inflated into this view, below the network's own ad view
 * when the network gives one; the caller is told through {@code onMJAdCustomView}, and the
 * impression (the view reaching a window) and clicks on the view are reported through
 * {@code onMJAdShow} / {@code onMJAdClicked} (for TT through the ad's own interaction listener).
 * <p>
 * {@link #isValid()} is true until the ad's impression is reported; the SDK uses it to find ads
 * that were put on screen but never seen.
 */
public class MJAdView extends FrameLayout {

    private final AdLoader adLoader;
    private IOnViewListener onViewListener;
    private volatile boolean valid = true;
    private boolean preLoad;
    private boolean destroyed;

    private Object customAd;
    private String customNetwork;
    private View customView;
    private View networkView;
    private MJAdListener2 customListener;
    private OnMJRetryListener retryListener;
    private boolean selfReportsShow;
    private boolean customShowReported;

    public MJAdView(Context context, AdLoader adLoader) {
        super(context);
        this.adLoader = adLoader;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public void setOnViewListener(IOnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    public IOnViewListener getOnViewListener() {
        return onViewListener;
    }

    /** True until the ad's impression has been reported. */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /** Whether this ad was loaded ahead (preload) and handed out from the cache. */
    public boolean isPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** The view the custom layout was built in (this view's content), or null for template ads. */
    public View getCustomView() {
        return customView;
    }

    /** The retry listener handed in with a custom-rendered ad, or null. */
    public OnMJRetryListener getRetryListener() {
        return retryListener;
    }

    // ---------------------------------------------------------------------------------------
    // Custom-rendered ads

    /** GDT self-render ad: the data has no view of its own, so the caller's layout is the ad. */
    public void handlerGDTCustomView(NativeUnifiedADData adData, OnMJRetryListener retryListener,
                                     MJAdListener2 listener) {
        bindCustom("gdt", adData, null, retryListener, listener, true);
    }

    /** KS self-render ad: the data has no view of its own, so the caller's layout is the ad. */
    public void handlerKSCustomView(KsNativeAd ad, OnMJRetryListener retryListener,
                                    MJAdListener2 listener) {
        bindCustom("ks", ad, null, retryListener, listener, true);
    }

    /**
     * TT native ad: its view ({@code getAdView()}) goes above the caller's layout, and the ad's
     * interaction listener reports the impression and the clicks.
     */
    public void handlerTTCustomView(final TTNtObject ad, OnMJRetryListener retryListener,
                                    final MJAdListener2 listener) {
        View adView = null;
        if (ad != null) {
            try {
                adView = ad.getAdView();
            } catch (Exception e) {
                LogUtils.w("tt ad view " + e.getMessage());
            }
        }
        View clickView = bindCustom("tt", ad, adView, retryListener, listener, ad == null);
        if (ad != null) {
            ad.registerViewForInteraction(this, clickView, new TTNtObject.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNtObject ttNtObject) {
                    if (listener != null && !destroyed) {
                        listener.onMJAdClicked(adLoader);
                    }
                }

                @Override
                public void onAdShow(TTNtObject ttNtObject) {
                    reportCustomShow();
                }
            });
        }
    }

    /**
     * Builds the custom ad's content: a vertical column of the network's view (when given) and
     * the caller's layout (or, without one, a small "Ad" label when the network gave no view).
     * Returns the content view, which takes the clicks.
     */
    private View bindCustom(String network, Object ad, View adView, OnMJRetryListener retry,
                            MJAdListener2 listener, boolean selfReport) {
        this.customNetwork = network;
        this.customAd = ad;
        this.retryListener = retry;
        this.customListener = listener;
        this.selfReportsShow = selfReport;
        this.customShowReported = false;
        this.networkView = adView;

        removeAllViews();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);

        if (adView != null) {
            detach(adView);
            content.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View layoutView = inflateCallerLayout(content);
        if (layoutView != null) {
            content.addView(layoutView);
        } else if (adView == null) {
            content.addView(createLabel(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        customView = content;

        if (selfReport) {
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customListener != null && !destroyed) {
                        customListener.onMJAdClicked(adLoader);
                    }
                }
            });
            if (isAttachedToWindow()) {
                scheduleSelfShow();
            }
        }

        if (listener != null) {
            listener.onMJAdCustomView(adLoader);
        }
        return content;
    }

    private View inflateCallerLayout(ViewGroup parent) {
        MJAdConfig config = adLoader != null ? adLoader.getConfig() : null;
        int layout = config != null ? config.getLayout() : 0;
        if (layout == 0) {
            return null;
        }
        try {
            return LayoutInflater.from(getContext()).inflate(layout, parent, false);
        } catch (Exception e) {
            LogUtils.w("custom layout " + layout + " not inflated: " + e.getMessage());
            return null;
        }
    }

    private View createLabel() {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF757575);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        return label;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (customView != null && selfReportsShow && !customShowReported) {
            scheduleSelfShow();
        }
    }

    private void scheduleSelfShow() {
        post(new Runnable() {
            @Override
            public void run() {
                if (isAttachedToWindow()) {
                    reportCustomShow();
                }
            }
        });
    }

    private void reportCustomShow() {
        if (customShowReported || destroyed) {
            return;
        }
        customShowReported = true;
        if (customListener != null) {
            customListener.onMJAdShow(adLoader);
        } else {
            valid = false;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Showing

    /**
     * Shows the ad in {@code container}; {@code tag} names the caller (for the log). The activity
     * is taken from the container's context, else from the request's context.
     */
    public void show(String tag, ViewGroup container) {
        LogUtils.d("show " + tag + " " + getInfo());
        showIn(findActivity(container != null ? container.getContext() : null), container);
    }

    /** Shows the ad in {@code container}, in the given activity (or context). */
    public void show(Context context, ViewGroup container) {
        Activity activity = findActivity(context);
        if (activity == null && container != null) {
            activity = findActivity(container.getContext());
        }
        showIn(activity, container);
    }

    private void showIn(Activity activity, ViewGroup container) {
        if (destroyed) {
            LogUtils.w("show a destroyed ad " + getInfo());
            return;
        }
        if (activity == null && adLoader != null) {
            activity = findActivity(adLoader.getContext());
        }
        if (onViewListener != null) {
            onViewListener.onShow(activity, container);
        } else {
            LogUtils.w("ad has no view listener " + getInfo());
        }
        // The adapter placed the ad where it belongs (this view into the container, a window of
        // its own, a full-screen page). A view it left unplaced goes into the container.
        if (container != null && getParent() == null && !destroyed) {
            container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------------------------------

    /** A one-line description of the ad: network, slot, position, kind and state. */
    public String getInfo() {
        StringBuilder sb = new StringBuilder("MJAdView{");
        ConfigModel.AdDataModel slot = adLoader != null ? adLoader.getAdSlot() : null;
        if (slot != null) {
            sb.append("platform=").append(slot.platform)
                    .append(", posId=").append(slot.posId)
                    .append(", codeId=").append(slot.codeId)
                    .append(", adId=").append(slot.adId)
                    .append(", type=").append(slot.type)
                    .append(", method=").append(slot.method)
                    .append(", ");
        }
        PingBackModel pingBack = adLoader != null ? adLoader.getPingBackModel() : null;
        if (pingBack != null) {
            sb.append("logId=").append(pingBack.logId).append(", ");
        }
        if (customNetwork != null) {
            sb.append("custom=").append(customNetwork)
                    .append(networkView != null ? "+view" : "")
                    .append(", ");
        }
        sb.append("preLoad=").append(preLoad)
                .append(", valid=").append(valid)
                .append(", destroyed=").append(destroyed)
                .append('}');
        return sb.toString();
    }

    /**
     * Ends the ad: the adapter releases it ({@code onDestroy}), and the view leaves the screen.
     * Calling it again does nothing.
     */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (onViewListener != null) {
            try {
                onViewListener.onDestroy();
            } catch (Exception e) {
                LogUtils.w("destroy " + e.getMessage());
            }
        }
        if (customAd instanceof NativeUnifiedADData && onViewListener == null) {
            ((NativeUnifiedADData) customAd).destroy();
        }
        detach(this);
        removeAllViews();
        customAd = null;
        customView = null;
        networkView = null;
        customListener = null;
    }
}
