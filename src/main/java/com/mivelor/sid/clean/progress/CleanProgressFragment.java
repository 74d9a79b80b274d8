/*
 * Shows the junk clean in progress. On creation it reads the selected size from CleanMaster; if
 * that is nonzero it starts the clean, counts a size label up from zero to that size over three
 * seconds, and runs the progress view's cap animation before its flip. If the size is zero it
 * shows the completion text and starts the flip at once. The host activity must implement
 * CleanCallback, which receives onCleanProgressFinished when the flip ends and, in the nonzero
 * case, also when the size count ends.
 */
package com.mivelor.sid.clean.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.clean.CleanCallback;
import com.mivelor.sid.util.CleaningRuleConfig;
import com.mivelor.sid.util.LongEvaluator;
import com.library.common.LogUtils;
import com.norroro.lock.utils.AdsSpUtil;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.CleanProgressFragmentBinding;

/**
 * 清理进度页
 */
public class CleanProgressFragment extends BaseFragment {
    private static final String TAG = CleanProgressFragment.class.getSimpleName();
    private CleanProgressFragmentBinding mBinding;
    private ValueAnimator mValueAnimator;
    private CleanCallback mCleanCallback;

    /**
     * The from argument only goes to the analytics referral call; the bundle stays empty and
     * nothing from it is kept on the fragment.
     */
    public static CleanProgressFragment newInstance(String from) {
        Bundle bundle = new Bundle();
        CleanProgressFragment fragment = new CleanProgressFragment();
        fragment.setArguments(bundle);
        AnalyticsUtils.form2Ref("WiFiKey_tools_clean_ing_page",from);
        return fragment;
    }

    @Override
    protected String getFragmentName() {
        return "CleanProgressFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement CleanCallback,
        // so only such hosts can attach this fragment.
        mCleanCallback = (CleanCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CleanProgressFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns before any view or CleanMaster work if the fragment is no longer attached.
        if (!isAdded()) {
            return;
        }
        setupToolbarAndStatusbarColor(R.color.common_light_green_color);
        long startDelay = 0;
        long selectedSize = CleanMaster.getInstance().getSelectedSize();
        // A size of zero means nothing was selected: no clean runs, the cleaned label is hidden
        // and the progress view gets a zero delay, so it flips straight away.
        if (selectedSize != 0) {
            CleanMaster.getInstance().clear(null);
            // The ongoing notification shows no junk for a while after a clean.
            CleaningRuleConfig.putTimeStamp("GarbageCleaning");
            // The 3000 ms delay equals the size animation's duration, so the cap phase of the
            // progress view and the counting label run for the same span.
            startDelay = 3000;
            mBinding.tvJunkCleaned.setVisibility(View.VISIBLE);
            startRubbishSizeAnim(selectedSize, 3000);
        } else {
            mBinding.tvJunkCleaned.setVisibility(View.INVISIBLE);
            mBinding.tvTips.setText(R.string.junk_files_junk_clean_complete);
        }
        startRubbishCleanProgressViewAnim(startDelay);
    }

    private void startRubbishSizeAnim(long targetSize, long duration) {
        // Counts from 0L to targetSize through LongEvaluator on an accelerating curve, so the
        // label moves slowly at first and reaches targetSize only at the end of the run.
        mValueAnimator = ValueAnimator.ofObject(new LongEvaluator(), 0L, targetSize);
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator(new AccelerateInterpolator());
        mValueAnimator.addUpdateListener(animation -> {
            long animatedValue = (long) animation.getAnimatedValue();
            final String formatSize = ConvertUtils.byte2MemorySizeWithUnit(animatedValue);
            // Each frame stores the formatted text under clean_num, so the stored value ends as
            // the full size once the count finishes.
            AdsSpUtil.getInstance(getActivity()).setString("clean_num", formatSize);
            mBinding.tvTips.setText(formatSize);
        });
        mValueAnimator.start();
        // Adding the listener after start() still catches the end, because a nonzero duration
        // keeps the animation running past this call.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reports completion to the host when the count reaches its target; the flip end
                // of the progress view reports it as well.
                mCleanCallback.onCleanProgressFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void startRubbishCleanProgressViewAnim(long startDelay) {
        mBinding.rubbishCleanProgressView.setOnFlipAnimationEndListener(() -> {
            if (null != mCleanCallback) {
                mCleanCallback.onCleanProgressFinished();
            }
        });
        // With a delay, the view first runs its started cap animation: the delayed post clears
        // mStarted and redraws, then the cap close listener sets mIsStartFlipAnim to begin the
        // flip. Without a delay the flip flag is set directly.
        if (startDelay > 0) {
            mBinding.rubbishCleanProgressView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.rubbishCleanProgressView.mStarted = false;
                    mBinding.rubbishCleanProgressView.invalidate();
                }
            }, startDelay);
            mBinding.rubbishCleanProgressView.setOnCapCloseLisenter(() -> {
                LogUtils.dTag(TAG, "onCapClosed: ");
                mBinding.rubbishCleanProgressView.mIsStartFlipAnim = true;
                mBinding.rubbishCleanProgressView.invalidate();
            });
            mBinding.rubbishCleanProgressView.start(true);
        } else {
            mBinding.rubbishCleanProgressView.mIsStartFlipAnim = true;
            mBinding.rubbishCleanProgressView.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mValueAnimator is still null here when nothing was selected, since only
        // startRubbishSizeAnim assigns it.
        cancelAnim(mValueAnimator);
    }

}
