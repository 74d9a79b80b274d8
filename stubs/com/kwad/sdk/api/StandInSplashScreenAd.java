package com.kwad.sdk.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a splash. Its fragment shows a
 * placeholder with a "Skip" button: onAdShowStart when first resumed, onAdClicked on a tap, and
 * after 5 s onAdShowEnd (or on "Skip" onSkippedAd), after which its view is hidden.
 */
final class StandInSplashScreenAd implements KsSplashScreenAd {

    @Override
    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    /** Public and static so that FragmentManager accepts it; shows nothing once recreated. */
    public static final class SplashFragment extends Fragment {
        private static final long SHOW_MS = 5000;
        private SplashScreenAdInteractionListener listener;
        private boolean started;
        private boolean ended;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            Context c = inflater.getContext();
            return StandIns.frame(c, AdPlaceholder.KS, v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }, StandIns.button(c, "Skip", v -> end(true)));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (started || listener == null) {
                return;
            }
            started = true;
            StandIns.post(listener::onAdShowStart);
            StandIns.postDelayed(() -> end(false), SHOW_MS);
        }

        private void end(boolean skipped) {
            if (ended || listener == null) {
                return;
            }
            ended = true;
            if (getView() != null) {
                getView().setVisibility(View.GONE);
            }
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdShowEnd();
            }
        }
    }
}
