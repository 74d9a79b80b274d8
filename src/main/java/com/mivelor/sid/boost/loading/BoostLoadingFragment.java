/*
 * Runs the memory boost screen. While a view model loads the running apps into a list, the header
 * fades from green to red and a RAM percentage counts up. When loading completes, the final total
 * size replaces the percentage and a boost button springs in. The first press fades the header
 * back, counts the total size down to zero and has the view model remove the rows. The host's
 * onBoostLoadingFinished fires once both the fade and the removal have ended, which two flags
 * track. A second press, or a zero total, finishes at once. The view model drives the list and
 * labels through events observed here.
 */
package com.mivelor.sid.boost.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.sid.adapter.BoostLoadingAdapter;
import com.mivelor.sid.adapter.WrapContentLinearLayoutManager;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.boost.BoostCallback;
import com.mivelor.sid.util.HsvEvaluator;
import com.mivelor.sid.util.LongEvaluator;
import com.mivelor.sid.util.SimpleAnimationListener;
import com.mivelor.sid.util.StatusBarUtils;
import com.mivelor.sid.util.Utils;
import com.library.common.app.ScreenUtils;
import com.sdk.clean.model.BoostAppBean;
import com.sdk.clean.utils.ConvertUtils;
import com.sdk.clean.utils.MemoryUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BoostLoadingFragmentBinding;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;

/**
 * Observers are bound to the fragment itself rather than to its view lifecycle owner, and this
 * annotation silences the lint check for that.
 */
@SuppressLint("FragmentLiveDataObserve")
public class BoostLoadingFragment extends BaseFragment implements View
        .OnClickListener, BoostLoadingAdapter.ICheckCallback {

    public static final String TAG = "BoostLoadingFragment";

    /**
     * Red end colour of the loading fade; the boost fade runs from it back to COLOR_START.
     */
    private static final int COLOR_RED = 0xffff3232;
    private static final int COLOR_END = 0xff00c99f;

    /**
     * Green colour the header starts from and returns to when the boost ends or nothing is found.
     */
    private static final int COLOR_START = 0xff00c99f;

    /**
     * Header fades: mColorVa runs green to red while loading, and mReverseColorVa runs red to
     * green during the boost.
     */
    private ValueAnimator mColorVa;
    private ValueAnimator mReverseColorVa;
    /**
     * Counts the RAM percentage up while loading and is cancelled when loading completes.
     */
    private ValueAnimator mPercentVa;
    /**
     * Counts the shown total size down to zero during the boost; a second press cancels it.
     */
    private ValueAnimator mTotalSizeDecreaseAnim;

    /**
     * Host activity, cast in onAttach, which is told when the screen is done.
     */
    private BoostCallback mBoostCallback;

    private BoostLoadingAdapter mAdapter;

    /**
     * Values stored as the boost button's view tag: the first press sees TAG_BTN_BOOST and
     * switches it to TAG_BTN_QUICK, so the next press finishes early.
     */
    private static final int TAG_BTN_BOOST = 1;
    private static final int TAG_BTN_QUICK = 2;

    private BoostLoadingFragmentBinding mBinding;

    /**
     * Each is set when one of the two boost animations ends; the one ending second sees the other
     * flag already true and notifies the host, so the callback waits for both.
     */
    private boolean isColorAnimFinished = false;
    private boolean isLayoutAnimFinished = false;
    private int btnTag = 0;

    private BoostLoadingViewModel mBoostLoadingViewModel;


    /**
     * Used by the framework when it recreates the fragment; from and ref come from the arguments.
     */
    public BoostLoadingFragment() {
    }

    /**
     * Stores from and ref in the arguments so they survive recreation; only from is read back, in
     * onAttach.
     */
    public static BoostLoadingFragment newInstance(final String from, final String ref) {
        final Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("ref", ref);
        BoostLoadingFragment fragment = new BoostLoadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host context must implement BoostCallback, or this cast throws ClassCastException.
        mBoostCallback = (BoostCallback) context;
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        mBinding = BoostLoadingFragmentBinding.inflate(inflater, container,
                false);
        // onClick reads this view tag to tell the first press from a later one.
        mBinding.ivBoost.setTag(TAG_BTN_BOOST);
        btnTag = TAG_BTN_BOOST;
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isAdded()) {
            return;
        }
        mBoostLoadingViewModel = ViewModelProviders.of(this).get(BoostLoadingViewModel.class);
        mBinding.setBoostLoadingViewModel(mBoostLoadingViewModel);
        // Both intro animations start first, so the header and percentage move while apps load;
        // setupAdapter must run before loadData and the subscriptions because the observers call
        // into mAdapter.
        startCleanToRedAnim();
        startRamPercentAnim();
        setupAdapter();
        setupListeners();
        mBoostLoadingViewModel.loadData();
        subscribeBindData();
        subsribeNotifyItemInserted();
        subscribeUpdatePackageName();
        subscribeUpdateSelectedSizeEvent();
        subscribeLoadAppsCompleted();
        subsribeItemRemoved();
        subscribeItemsAllRemoved();
        subscribeTotalCheckBoxUnchecked();
        subscribeTotalCheckBoxChecked();
        subscribeTotalCheckBoxPartialChecked();
        subscribeShowBoostBtn();
        subscribeHideBoostBtn();
        subscribeUpdateAdapter();
        subscribeUpdateItem();
        "lock_screen_memory_boost".equals(from);
    }

    private void subscribeUpdateItem() {
        // The pair holds an adapter position and a number formatted into that row's process label;
        // rows not currently laid out have no view holder and are skipped.
        mBoostLoadingViewModel.getUpdateItemEvent().observe(this, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(@Nullable Pair<Integer, Integer> integerIntegerPair) {
                RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.findViewHolderForAdapterPosition(integerIntegerPair.first);
                if (viewHolder instanceof BoostLoadingAdapter.MyViewHolder) {
                    TextView tvProcessName = ((BoostLoadingAdapter.MyViewHolder) viewHolder).tvProcess;
                    tvProcessName.setText(getString(R.string.memory_boost_running_process, integerIntegerPair.second));
                }
            }
        });
    }

    private void subscribeUpdateAdapter() {
        // Rebinds every row whenever the view model raises this event.
        mBoostLoadingViewModel.getUpdateAdapterEvent().observe(this, s -> mAdapter.notifyDataSetChanged());
    }

    private void setupListeners() {
        // Tapping the running-apps row hands the total-checkbox toggle to the view model in
        // onClick.
        mBinding.llRunningApps.setOnClickListener(this);
    }

    private void subscribeHideBoostBtn() {
        mBoostLoadingViewModel.getHideBoostBtnEvent().observe(this, s -> {
            if (mBinding.ivBoost.getVisibility() == View.VISIBLE) {
                mBinding.ivBoost.setVisibility(View.GONE);
            }
        });
    }

    private void subscribeShowBoostBtn() {
        mBoostLoadingViewModel.getShowBoostBtnEvent().observe(this, s -> showBoostBtn());
    }

    /**
     * The view model decides the total checkbox state; this observer and the next two only swap
     * its icon.
     */
    private void subscribeTotalCheckBoxPartialChecked() {
        mBoostLoadingViewModel.getTotalCheckBoxPartialCheckedEvent().observe(this, s -> {
            mBinding.ivCheckboxTotal.setImageResource(R.drawable.ic_checkbox_partialchecked);
        });
    }

    private void subscribeTotalCheckBoxChecked() {
        mBoostLoadingViewModel.getTotalCheckBoxCheckedEvent().observe(this, s -> {
            mBinding.ivCheckboxTotal.setImageResource(R.drawable.ic_checkbox_checked);
        });
    }

    private void subscribeTotalCheckBoxUnchecked() {
        mBoostLoadingViewModel.getTotalCheckBoxUncheckedEvent().observe(this, s -> {
            mBinding.ivCheckboxTotal.setImageResource(R.drawable.ic_checkbox_unchecked);
        });
    }

    private void subscribeItemsAllRemoved() {
        // Marks the list removal as done; if the header fade has already ended, this is the later
        // of the two and the host is told here.
        mBoostLoadingViewModel.getItemsAllRemovedEvent().observe(this, s -> {
            isLayoutAnimFinished = true;
            if (isColorAnimFinished) {
                if (mBoostCallback != null) {
                    mBoostCallback.onBoostLoadingFinished();
                }
            }
        });
    }

    private void subsribeItemRemoved() {
        // Each removal event takes out the current top row, so rows leave from position 0 one
        // after another.
        mBoostLoadingViewModel.getItemRemovedEvent().observe(this, s -> mAdapter.notifyItemRemoved(0));
    }

    /**
     * Entry source, read from the arguments in onAttach.
     */
    private String from;

    private void subscribeLoadAppsCompleted() {
        mBoostLoadingViewModel.getLoadAppsCompletedEvent().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable final Long totalSize) {
                // Stops the count-up and writes the final percentage before the total size is
                // swapped in.
                cancelAnim(mPercentVa);
                int percent = MemoryUtils.getProcessedMemoryPercent();
                mBinding.tvTotalSizePercent.setText(getActivity().getResources().getString(R.string.memory_boost_percentage, percent));
                //scale the percent out, then scale the final total size in
                final Animation animation =
                        AnimationUtils.loadAnimation(Utils.getApp(), R.anim.scale_down_anim);
                // The total size is written only after the scale-down ends, so the percentage
                // shrinks away before the size grows in.
                animation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        setTotalSizeText(totalSize);
                        final Animation scaleUpAnimation =
                                AnimationUtils.loadAnimation(Utils.getApp(), R.anim.scale_up_anim);
                        mBinding.tvTotalSizePercent.startAnimation(scaleUpAnimation);
                    }
                });
                mBinding.tvTotalSizePercent.startAnimation(animation);

                mBinding.tvPathSelectedSize
                        .setText(Utils.getApp().getString(R.string.memory_boost_select_size,
                                ConvertUtils.byte2MemorySizeWithUnit(totalSize)));
                showBoostBtn();
            }
        });
    }

    public void showBoostBtn() {
        // Guards against showing the button twice, because both the load-completed event and the
        // show-button event call this.
        if (mBinding.ivBoost.getVisibility() == View.VISIBLE) {
            return;
        }
        // Saves the app list through the view model before the total boost size is read below.
        mBoostLoadingViewModel.saveBoostAppList();

        // No running app was found, so the fragment finishes at once with the clean header colour
        // and no removal animation.
        if (mBoostLoadingViewModel.getTotalBoostSize().get() == 0) {
            if (getActivity() == null) {
                return;
            }
            setBoostHeader(COLOR_START);
            if (mBoostCallback != null) {
                mBoostCallback.onBoostLoadingFinished();
            }
            // Records the boost time and logs the analytics event, as a press on the boost button
            // in onClick also does.
            MemoryUtils.putTimeStamp(System.currentTimeMillis());
            AnalyticsUtils.log("24");
        } else {
            // The user chooses the apps, then the button (onClick) starts the boost.
            mBinding.ivBoost.setVisibility(View.VISIBLE);
            setBoostBtnEnterAnim();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setBoostBtnEnterAnim() {
        // Springs translationY to 0 from its current offset, pushed by a start velocity of 2000
        // px/s; stiffness 200 with damping 0.2 gives several visible bounces before it settles.
        final SpringAnimation enterAnimY =
                new SpringAnimation(mBinding.ivBoost, DynamicAnimation.TRANSLATION_Y);
        final SpringForce force = new SpringForce(0f);
        force.setStiffness(200f);
        force.setDampingRatio(0.2f);
        enterAnimY.setSpring(force);
        enterAnimY.setStartVelocity(2000f);
        //finish right away when there is nothing to boost
        enterAnimY.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            // Rechecks the total when the bounce ends: if it is zero by then, the button is made
            // unclickable and the screen finishes.
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (mBoostLoadingViewModel.getTotalBoostSize().get() == 0) {
                    mBinding.ivBoost.setClickable(false);
                    if (getActivity() == null) {
                        return;
                    }
                    setBoostHeader(COLOR_START);
                    if (mBoostCallback != null) {
                        mBoostCallback.onBoostLoadingFinished();
                    }
                }
            }
        });
        // Press feedback and the click listener are attached only after the spring ends, so
        // onClick cannot run while the button is still bouncing in.
        enterAnimY.addEndListener((animation, canceled, value, velocity) -> {
            mBinding.ivBoost.setOnTouchListener((v, event) -> {
                // Saves the app list on every touch event, before any click is delivered.
                mBoostLoadingViewModel.saveBoostAppList();
                switch (event.getAction()) {
                    // Pressing shrinks the button to 90% on both axes with springs; release or
                    // cancel springs it back to full size.
                    case MotionEvent.ACTION_DOWN:
                        final SpringAnimation scaleAnimX =
                                new SpringAnimation(mBinding.ivBoost, DynamicAnimation.SCALE_X,
                                        0.9f);
                        final SpringAnimation scaleAnimY =
                                new SpringAnimation(mBinding.ivBoost, DynamicAnimation.SCALE_Y,
                                        0.9f);
                        scaleAnimX.start();
                        scaleAnimY.start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        final SpringAnimation scaleAnimX2 =
                                new SpringAnimation(mBinding.ivBoost, DynamicAnimation.SCALE_X,
                                        1f);
                        final SpringAnimation scaleAnimY2 =
                                new SpringAnimation(mBinding.ivBoost, DynamicAnimation.SCALE_Y,
                                        1f);
                        scaleAnimX2.start();
                        scaleAnimY2.start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still performs its
                // normal click handling and onClick fires.
                return false;
            });
            mBinding.ivBoost.setOnClickListener(BoostLoadingFragment.this);
        });
        enterAnimY.start();
    }

    /**
     * Splits the size into number and unit and draws the unit at 16dp. If byte2MemorySize returns
     * ("512", "MB"), the text is "512MB" and the span covers indices 3 to 5, so only "MB" is
     * resized.
     */
    private void setTotalSizeText(long value) {
        Pair<String, String> pair = ConvertUtils.byte2MemorySize(value);
        String pureTotalSize = pair.first + pair.second;
        SpannableString unitSpanStr = new SpannableString(pureTotalSize);
        unitSpanStr.setSpan(
                new AbsoluteSizeSpan(ScreenUtils.dip2px(16)),
                pair.first.length(), pureTotalSize.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvTotalSizePercent.setText(unitSpanStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animators so their update listeners stop touching the views once the fragment
        // is destroyed.
        cancelAnim(mPercentVa);
        cancelAnim(mColorVa);
        cancelAnim(mReverseColorVa);
        cancelAnim(mTotalSizeDecreaseAnim);
    }

    private void startCleanToRedAnim() {
        // HsvEvaluator blends the two colours over one second; each frame recolours the toolbar,
        // the header and the status bar.
        mColorVa = ValueAnimator.ofObject(new HsvEvaluator(), COLOR_START, COLOR_RED);
        mColorVa.setDuration(1000);
        mColorVa.addUpdateListener(animation -> {
            if (getActivity() == null) {
                return;
            }
            setBoostHeader((int) animation.getAnimatedValue());
        });
        mColorVa.start();
    }

    private void startRamPercentAnim() {
        // Counts from 0 up to the processed memory percentage over two seconds; the load-completed
        // observer cancels it and writes the final value.
        mPercentVa = ValueAnimator.ofInt(0, MemoryUtils.getProcessedMemoryPercent());
        mPercentVa.setDuration(2000);
        mPercentVa.addUpdateListener(animation -> {
            if (getActivity() == null) {
                return;
            }
            int value = (int) animation.getAnimatedValue();
            mBinding.tvTotalSizePercent.setText(getActivity().getResources().getString(R.string.memory_boost_percentage, value));
        });
        mPercentVa.start();
    }


    private void subscribeUpdateSelectedSizeEvent() {
        // Shows the selected byte count with its unit in the same label the package-name observer
        // below writes to.
        mBoostLoadingViewModel.getUpdateSelectedSizeEvent().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                mBinding.tvPathSelectedSize
                        .setText(Utils.getApp().getString(R.string.memory_boost_select_size, ConvertUtils.byte2MemorySizeWithUnit(aLong)));
            }
        });
    }

    private void subscribeUpdatePackageName() {
        // Writes the view model's string straight into the label that the size observers also use.
        mBoostLoadingViewModel.getUpdatePackageNameEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mBinding.tvPathSelectedSize.setText(s);
            }
        });
    }

    private void subsribeNotifyItemInserted() {
        // Animates in a row at the given position; a null position is ignored.
        mBoostLoadingViewModel.getItemInsertedEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    mAdapter.notifyItemInserted(integer);
                }
            }
        });
    }

    private void subscribeBindData() {
        // Hands the view model's app list to the adapter whenever it changes.
        mBoostLoadingViewModel.getBoostAppBeans().observe(this, (List<BoostAppBean> boostAppBeans) -> mAdapter.setData(boostAppBeans));
    }

    private void setupAdapter() {
        mAdapter = new BoostLoadingAdapter(getActivity());
        mAdapter.setListener(this);
        mBinding.recyclerView
                .setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL);
        itemDecoration
                .setDrawable(Utils.getApp().getResources()
                        .getDrawable(R.drawable.memory_boost_loading_recycle_item_divider));
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        // While loading, new rows slide down with an overshoot in 250 ms;
        // startRecyclerViewRemoveAnim replaces this animator for the boost.
        SlideInDownAnimator animator = new SlideInDownAnimator(new OvershootInterpolator(1f));
        mBinding.recyclerView.setItemAnimator(animator);
        mBinding.recyclerView.getItemAnimator().setAddDuration(250);
        mBinding.recyclerView.getItemAnimator().setRemoveDuration(300);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Applies one colour to the activity toolbar, the header and the status bar, and does nothing
     * once the fragment is detached.
     */
    private void setBoostHeader(@ColorInt int color) {
        if (getActivity() == null) {
            return;
        }
        getActivity().findViewById(R.id.toolbar).setBackgroundColor(color);
        mBinding.clHeader.setBackgroundColor(color);
        StatusBarUtils.setStatusBarColor(getActivity(), color);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_boost) {
            // Saves the current app list before the total is checked; a zero total finishes at
            // once, without animation.
            mBoostLoadingViewModel.saveBoostAppList();

            if (mBoostLoadingViewModel.getTotalBoostSize().get() == 0) {
                if (getActivity() == null) {
                    return;
                }
                setBoostHeader(COLOR_START);
                if (mBoostCallback != null) {
                    mBoostCallback.onBoostLoadingFinished();
                }
            } else {
                // The view tag selects the phase. The first press turns the tag into
                // TAG_BTN_QUICK, shows the stop icon and starts the three boost animations. A
                // later press cancels the fade and count-down, paints the final colour and
                // finishes without waiting for the list.
                int tag = (int) v.getTag();
                if (tag == TAG_BTN_BOOST) {
                    v.setTag(TAG_BTN_QUICK);
                }
                if (tag == TAG_BTN_BOOST) {
                    mBinding.ivBoost.setImageResource(R.drawable.ic_stop);
                    startRedToCleanAnim();
                    setTotalSizeDecreaseAnim();
                    startRecyclerViewRemoveAnim();
                } else if (tag == TAG_BTN_QUICK) {
                    cancelAnim(mReverseColorVa);
                    cancelAnim(mTotalSizeDecreaseAnim);
                    setBoostHeader(COLOR_START);
                    if (mBoostCallback != null) {
                        mBoostCallback.onBoostLoadingFinished();
                    }
                }
            }
            // Reached on every boost-button press, including the zero-total and quick-finish
            // branches.
            MemoryUtils.putTimeStamp(System.currentTimeMillis());
            AnalyticsUtils.log("24");
        } else {
            if (i == R.id.ll_running_apps) {
                // Delegates the total-checkbox toggle to the view model.
                mBoostLoadingViewModel.totalCheckBoxClicked();
            }
        }
    }

    /**
     * Lasts the item count times the per-item removal time, matching the list's removal pace; for
     * example, 12 rows give 12 × 400 ms = 4800 ms.
     */
    private void startRedToCleanAnim() {
        mReverseColorVa =
                ValueAnimator.ofObject(new HsvEvaluator(), COLOR_RED, COLOR_START);
        mReverseColorVa.setDuration(mAdapter.getData().size() * getItemRemoveDuration());
        mReverseColorVa.addUpdateListener(animation -> {
            if (getActivity() == null) {
                return;
            }
            setBoostHeader((int) animation.getAnimatedValue());
        });
        mReverseColorVa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Also runs when the animator is cancelled. If the list has already emptied, this
                // is the later of the two events and the host is told here.
                isColorAnimFinished = true;
                if (isLayoutAnimFinished){
                    if (mBoostCallback != null) {
                        mBoostCallback.onBoostLoadingFinished();
                    }
                }
            }
        });
        mReverseColorVa.start();
    }

    private void setTotalSizeDecreaseAnim() {
        // Counts the shown total from the current boost size down to 0L through LongEvaluator,
        // over the same duration as the header fade.
        mTotalSizeDecreaseAnim = ValueAnimator.ofObject(new LongEvaluator(),
                mBoostLoadingViewModel.getTotalBoostSize().get(), 0L);
        mTotalSizeDecreaseAnim.setDuration(mAdapter.getData().size() * getItemRemoveDuration());
        mTotalSizeDecreaseAnim
                .addUpdateListener(animation -> setTotalSizeText((long) animation.getAnimatedValue()));
        mTotalSizeDecreaseAnim.start();
    }

    private void startRecyclerViewRemoveAnim() {
        // Rows now leave with the overshoot-in-right animator. Each removal animation lasts half
        // the per-item time, for example 200 ms for 400 ms, and the full per-item time is passed
        // to removeItems.
        OvershootInRightAnimator removeAnim = new OvershootInRightAnimator();
        mBinding.recyclerView.setItemAnimator(removeAnim);
        long totalDuration = getItemRemoveDuration();
        mBinding.recyclerView.getItemAnimator()
                .setRemoveDuration(totalDuration / 2);
        mBoostLoadingViewModel.removeItems(totalDuration);
    }


    /**
     * Longer lists get shorter steps: 20 or more rows give 250 ms each, 16 to 19 give 300 ms, 11
     * to 15 give 400 ms, and up to 10 give 500 ms. An empty list gets 500 ms, but the animators
     * multiply that by 0.
     */
    private long getItemRemoveDuration() {
        int itemCount = mAdapter.getData().size();

        long durationPerItem;
        if (itemCount >= 20) {
            durationPerItem = 250L;
        } else if (itemCount > 15) {
            durationPerItem = 300L;
        } else if (itemCount > 10) {
            durationPerItem = 400L;
        } else {
            durationPerItem = 500L;
        }
        return durationPerItem;
    }

    /**
     * Reuses TAG as the name BaseFragment asks for.
     */
    @Override
    protected String getFragmentName() {
        return TAG;
    }

    /**
     * Adapter callback that answers from the view model's load-completed flag.
     */
    @Override
    public boolean isLoadAppCompleted() {
        return mBoostLoadingViewModel.mIsLoadAppsCompleted;
    }

    /**
     * Adapter callback for a toggled row; the view model recomputes the selected size from the
     * changed bean.
     */
    @Override
    public void onCheckedChange(BoostAppBean boostAppBean) {
        mBoostLoadingViewModel.computeSelectedSize(boostAppBean);


    }
}
