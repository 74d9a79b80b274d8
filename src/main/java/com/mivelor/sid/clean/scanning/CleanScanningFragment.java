/*
 * Drives the junk-file scan screen. Once the activity is created it gets a view model, starts the
 * scan and subscribes to its events. While paths come in it animates the header from the start
 * color toward red and ticks a progress bar and a running total-size text. When the scan completes
 * it either shows an empty result or fills and expands the expandable list. Check changes in the
 * adapter flow back to the view model, which sends selected-size and button-state events that this
 * fragment draws on the clean button. Pressing the button, or calling clickOneKey, saves the
 * selection and hands control to the host through CleanCallback; the handler loop and animator
 * fields are cancelled in onDestroy.
 */
package com.mivelor.sid.clean.scanning;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.lifecycle.ViewModelProviders;

import com.mivelor.sid.adapter.CleanScannningAdapter;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.clean.CleanCallback;
import com.mivelor.sid.util.HsvEvaluator;
import com.mivelor.sid.util.LongEvaluator;
import com.mivelor.sid.util.StatusBarUtils;
import com.mivelor.sid.util.ToastUitl;
import com.mivelor.sid.util.Utils;
import com.mivelor.sid.util.WeakHandler;
import com.library.common.app.ScreenUtils;
import com.library.common.cache.SPUtils;
import com.norroro.lock.utils.AdsSpUtil;
import com.norroro.lock.utils.GuideSpUtil;
import com.sdk.clean.RubbishScanner;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.CleanScanningFragmentBinding;

import java.io.File;
import java.util.List;

/**
 * Scanning Junk Files
 */
@SuppressLint("FragmentLiveDataObserve")
public class CleanScanningFragment extends BaseFragment implements View.OnClickListener {

    /**
     * COLOR_END equals COLOR_START, so the reverse header animation returns the header to the
     * color it started with.
     */
    private static final int COLOR_START = 0xFF00C99F;
    private static final int COLOR_END = COLOR_START;
    private static final int COLOR_RED = 0xFFFF3232;

    /**
     * Tag values kept on the clean button. onClick reads the tag to choose between the first-press
     * branch and the quick branch, and the first press flips the tag from TAG_BTN_CLEAN to
     * TAG_BTN_QUICK.
     */
    private static final int TAG_BTN_CLEAN = 1;
    private static final int TAG_BTN_QUICK = 2;

    CleanScanningFragmentBinding mBinding;
    CleanScanningViewModel mCleanScanningViewModel;
    private CleanScannningAdapter mCleanScannningAdapter;
    private CleanCallback mCleanCallback;

    /**
     * Count-up animator for the total text, replaced on every tick of mUpdateRunnable.
     * subscribeScanCompleted checks whether it is null to tell if any tick ever ran.
     */
    ValueAnimator mTotalSizeVa;
    private ValueAnimator mProgressVa;
    private ValueAnimator mColorVa;
    private ValueAnimator mReverseColorVa;
    private ValueAnimator mTotalSizeDecreaseAnim;

    /**
     * Runs the repeating mUpdateRunnable tick. Calling removeCallbacksAndMessages(null) on it is
     * what stops the loop, on completion and in onDestroy.
     */
    WeakHandler mHandler = new WeakHandler();
    /**
     * Last total size drawn by the tick animation. It is used as the start of the next animation,
     * so each count-up continues from the number already on screen.
     */
    long mLastTotalSize;
    /**
     * Simulated progress in percent. Each 200 ms tick raises it by one, capped at 90, and only the
     * completion animation takes it to 100.
     */
    int mScanProgress;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static CleanScanningFragment newInstance() {
        Bundle arguments = new Bundle();
        CleanScanningFragment datafileScanningFragment = new CleanScanningFragment();
        datafileScanningFragment.setArguments(arguments);
        return datafileScanningFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CleanCallback, or this cast throws ClassCastException
        // during attach.
        mCleanCallback = (CleanCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CleanScanningFragmentBinding.inflate(inflater, container, false);

        // The tag starts as TAG_BTN_CLEAN, so the first click in onClick takes the full
        // save-and-continue branch.
        mBinding.btnOneKeyClean.setTag(TAG_BTN_CLEAN);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the fragment is no longer added, setup is skipped entirely: no scan starts and no
        // observers are registered.
        if (!isAdded()) {
            return;
        }
        // Stores the current time under home_clean_btn_time in the guide preferences each time the
        // scan screen is set up.
        GuideSpUtil.getInstance(getContext()).setLong("home_clean_btn_time", System.currentTimeMillis());
        // The view model is scoped to this fragment, and the binding gets it for its layout
        // expressions.
        mCleanScanningViewModel = ViewModelProviders.of(this).get(CleanScanningViewModel.class);
        mBinding.setViewmodel(mCleanScanningViewModel);

        // Shows a zero total before the scan begins and starts the one-second header color
        // animation toward red.
        setTotalSizeText(0);
        startCleanToRedAnim();
        // The adapter is set up before scan() so the list already holds the categories from
        // initData() while the scan reports into it.
        setupAdapter();
        mCleanScanningViewModel.scan();

        subscribeUpdateAdater();
        subscribeScanCompleted();
        subscribeShowScanPath();
        subscribeUpdateSelectedSize();
        subscribeShowCleanBtn();
        subscribeHideCleanBtn();

        AnalyticsUtils.log3("WiFiKey_tools_clean_scan");

    }

    private void subscribeHideCleanBtn() {
        // Dims the button to half opacity and disables it, so clicks are ignored until a show
        // event enables it again.
        mCleanScanningViewModel.getHideCleanBtnEvent().observe(this, s -> {
            mBinding.btnOneKeyClean.setAlpha(0.5f);
            mBinding.btnOneKeyClean.setEnabled(false);
        });
    }

    /**
     * Limits the reassurance toast to once per fragment instance; the stored counter below caps it
     * at three times across instances.
     */
    private boolean showToast = true;

    private void subscribeShowCleanBtn() {
        mCleanScanningViewModel.getShowCleanBtnEvent().observe(this, s -> {

            // Example: a stored count of 2 passes the check and is saved as 3, and after that no
            // instance shows the toast.
            int num = SPUtils.getInstance().getInt("clean_rubbish_show_toast_num", 0);

            if (showToast && num < 3) {
                SPUtils.getInstance().put("clean_rubbish_show_toast_num", ++num);
                ToastUitl.showShort("清理此文件不会影响正常使用");
                showToast = false;
            }
            // Every show event enables the button again and replays its spring entrance.
            showCleanBtn();
        });
    }

    private void subscribeUpdateSelectedSize() {
        mCleanScanningViewModel.getUpdateSelectedSizeEvent().observe(this, size -> {
            // Null sizes are ignored and the previous label stays. The formatted size is also
            // written to the static CleanActivity.cleanNum so the activity can read it.
            if (size != null) {
                mBinding.btnOneKeyClean.setText(Utils.getApp().getString(R.string.one_key_clean_btn,
                        ConvertUtils.byte2MemorySizeWithUnit(size)));
                CleanActivity.cleanNum = ConvertUtils.byte2MemorySizeWithUnit(size);

            }
        });
    }

    /**
     * Tick that runs every 200 ms while the scan reports paths. It restarts the total-size
     * count-up from the last drawn value, advances the simulated progress and reposts itself, so
     * it keeps running until the handler's callbacks are removed.
     */
    final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops the previous tick's animator through cancelAnim before a new one replaces the
            // field.
            cancelAnim(mTotalSizeVa);

            mTotalSizeVa = ValueAnimator.ofObject(new LongEvaluator(), mLastTotalSize,
                    mCleanScanningViewModel.getTotalSize());
            mTotalSizeVa.addUpdateListener(animation -> {
                long value = (long) animation.getAnimatedValue();
                setTotalSizeText(value);
                // Keeping mLastTotalSize in step with each frame lets the next tick, or
                // startAnimResult, start from the value on screen.
                mLastTotalSize = value;
            });
            mTotalSizeVa.setDuration(200);
            mTotalSizeVa.start();

            ++mScanProgress;
            // Example: after 95 ticks progress still reads 90. The last ten percent comes only
            // from the completion animation.
            mScanProgress = mScanProgress >= 90 ? 90 : mScanProgress;
            mBinding.pb.setProgress(mScanProgress);
            mHandler.postDelayed(mUpdateRunnable, 200);
        }
    };

    private void subscribeShowScanPath() {
        mCleanScanningViewModel.getShowScanPathEvent().observe(this, s -> {
            // A path event can arrive after the scan completed (it hops through another thread);
            // it must not restart the tick loop, which only the completion stops.
            if (mCleanScanningViewModel.isScanCompleted()) {
                return;
            }
            // Clears any pending tick before posting a fresh one, so a burst of path events keeps
            // a single loop instead of stacking several.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(mUpdateRunnable);
        });
    }

    private void subscribeScanCompleted() {
        mCleanScanningViewModel.getScanCompletedEvent().observe(this, list -> {
            // Null or empty result: progress animates to 100 over one second, the total shows
            // zero, the tick loop stops, the button shows the selected size and is enabled, and
            // noRubbish tells the host the step is finished.
            if (list == null || list.isEmpty()) {
                mProgressVa = ValueAnimator.ofInt(mScanProgress, 100);
                mProgressVa.addUpdateListener(animation -> {
                    int p = (int) animation.getAnimatedValue();
                    mBinding.pb.setProgress(p);
                });
                mProgressVa.setDuration(1000);
                mProgressVa.start();
                setTotalSizeText(0);
                mHandler.removeCallbacksAndMessages(null);
                showSelectedSize();
                showCleanBtn();
                mCleanScanningViewModel.saveSelectedSize();
                noRubbish();
                return;
            }
            // A non-null mTotalSizeVa means at least one tick ran. Its listeners are removed so it
            // stops writing the text and mLastTotalSize, and startAnimResult finishes the count-up
            // before setResult runs. With no tick, progress animates on its own and the result is
            // shown at once.
            if (mTotalSizeVa != null) {
                mTotalSizeVa.removeAllUpdateListeners();
                mTotalSizeVa.cancel();
                startAnimResult();
            } else {
                mProgressVa = ValueAnimator.ofInt(mScanProgress, 100);
                mProgressVa.addUpdateListener(animation -> {
                    int p = (int) animation.getAnimatedValue();
                    mBinding.pb.setProgress(p);
                });
                mProgressVa.setDuration(1000);
                mProgressVa.start();
                setResult();
            }
        });
    }

    private void noRubbish() {
        // Puts the header back to the start color and, if a callback is attached, tells the host
        // the clean step is finished.
        setHeaderColor(COLOR_START);
        if (mCleanCallback != null) {
            mCleanCallback.onCleanProgressFinished();
        }
    }

    public void showCleanBtn() {
        mBinding.btnOneKeyClean.setAlpha(1.0f);
        mBinding.btnOneKeyClean.setEnabled(true);
        setCleanBtnEnterAnim();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setCleanBtnEnterAnim() {
        // Springs the button row's Y translation to zero with stiffness 200 and a low damping
        // ratio of 0.2, so it overshoots and bounces. The start velocity of 2000 pixels per second
        // pushes it downward first.
        SpringAnimation anim = new SpringAnimation(mBinding.llBtnClean, DynamicAnimation.TRANSLATION_Y);
        SpringForce springForce = new SpringForce(0);
        springForce.setStiffness(200f);
        springForce.setDampingRatio(0.2f);
        anim.setSpring(springForce);
        anim.setStartVelocity(2000);
        // The touch and click listeners are attached only when the spring ends, so on the first
        // show the button gets its click handler after the entrance settles. Later show events set
        // them again, replacing the earlier ones.
        anim.addEndListener((animation, canceled, value, velocity) -> {
            mBinding.btnOneKeyClean.setOnTouchListener((v, event) -> {
                // A press springs the button to 90 percent in both axes, and a release or cancel
                // springs it back to full size. Returning false leaves the event to the view, so
                // the click listener still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SpringAnimation springAnimation = new SpringAnimation(
                                mBinding.btnOneKeyClean, DynamicAnimation.SCALE_X, 0.9f);
                        SpringAnimation springAnimationY = new SpringAnimation(
                                mBinding.btnOneKeyClean, DynamicAnimation.SCALE_Y, 0.9f);
                        springAnimation.start();
                        springAnimationY.start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        SpringAnimation springAnimationUp = new SpringAnimation(
                                mBinding.btnOneKeyClean, DynamicAnimation.SCALE_X, 1f);
                        SpringAnimation springAnimationYUp = new SpringAnimation(
                                mBinding.btnOneKeyClean, DynamicAnimation.SCALE_Y, 1f);
                        springAnimationUp.start();
                        springAnimationYUp.start();
                        break;
                    default:
                        break;
                }
                return false;
            });
            mBinding.btnOneKeyClean.setOnClickListener(this);
        });
        anim.start();
    }

    private void showSelectedSize() {
        // Same label and CleanActivity.cleanNum update as the selected-size event, but it reads
        // the size straight from the view model.
        mBinding.btnOneKeyClean.setText(Utils.getApp().getString(R.string.one_key_clean_btn,
                ConvertUtils.byte2MemorySizeWithUnit(mCleanScanningViewModel.getSelectedSize())));
        CleanActivity.cleanNum = ConvertUtils.byte2MemorySizeWithUnit(mCleanScanningViewModel.getSelectedSize());
    }

    /**
     * Runs the final count-up from the last drawn total to the full total together with progress
     * to 100, then shows the result when the set ends.
     */
    private void startAnimResult() {
        AnimatorSet animatorSet = new AnimatorSet();
        mTotalSizeVa = ValueAnimator.ofObject(new LongEvaluator(), mLastTotalSize,
                mCleanScanningViewModel.getTotalSize());
        mTotalSizeVa.addUpdateListener(animation -> setTotalSizeText((Long) animation.getAnimatedValue()));

        mProgressVa = ValueAnimator.ofInt(mScanProgress, 100);
        mProgressVa.addUpdateListener(animation -> {
            int p = (int) animation.getAnimatedValue();
            mBinding.pb.setProgress(p);
        });

        // The set's duration applies to both child animators, so both take 200 ms.
        animatorSet.setDuration(200);
        animatorSet.playTogether(mTotalSizeVa, mProgressVa);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setResult();
            }
        });
        animatorSet.start();
    }

    /**
     * Shows the final total, stops the tick loop, labels the button, fills the adapter with the
     * view model's categories, expands every group, installs the list entrance animation and
     * enables the button.
     */
    private void setResult() {
        setTotalSizeText(mCleanScanningViewModel.getTotalSize());
        mHandler.removeCallbacksAndMessages(null);
        showSelectedSize();
        mCleanScannningAdapter.setData(mCleanScanningViewModel.getData());
        expandListView(mCleanScanningViewModel.getData());
        startExpandListViewEnterAnim();
        showCleanBtn();
    }

    private void startExpandListViewEnterAnim() {
        Animation am = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.push_right_in);
        LayoutAnimationController lac = new LayoutAnimationController(am);
        // Each row starts its slide-in 0.2 of the animation length after the row before it, in
        // list order; setData then refreshes the list under the new layout animation.
        lac.setDelay(0.2f);
        lac.setInterpolator(new AccelerateInterpolator());
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mBinding.expandablelistview.setLayoutAnimation(lac);
        mCleanScannningAdapter.setData(mCleanScanningViewModel.getData());
    }

    private void expandListView(List<RubbishCategory> data) {
        // Expands each group by index, so data must list the adapter's groups in the same order
        // and count.
        for (int i = 0; i < data.size(); i++) {
            mBinding.expandablelistview.expandGroup(i);
        }
    }

    private void subscribeUpdateAdater() {
        // Each update event only redraws the list; the adapter's data itself is not replaced here.
        mCleanScanningViewModel.getUpdateAdapterEvent().observe(this, s -> mCleanScannningAdapter.notifyDataSetChanged());
    }

    private void setupAdapter() {
        // initData() supplies the categories shown while scanning, and check changes come back
        // through mOnItemSelectChangeListener.
        mCleanScannningAdapter = new CleanScannningAdapter(mCleanScanningViewModel.initData());
        mCleanScannningAdapter.setOnItemSelectChangeListener(mOnItemSelectChangeListener);
        mBinding.expandablelistview.setAdapter(mCleanScannningAdapter);
        // Tapping a child opens its path dialog; returning true marks the click as handled.
        mBinding.expandablelistview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            showRubbishPathDialog(groupPosition, childPosition);
            return true;
        });
    }

    /**
     * Connects the adapter's checkboxes to the view model. The adapter asks whether the scan is
     * complete and reports group or child check changes, which update the selected size and, for
     * groups, each child's check state.
     */
    private CleanScannningAdapter.OnItemSelectChangeListener mOnItemSelectChangeListener = new CleanScannningAdapter.OnItemSelectChangeListener() {

        @Override
        public boolean isScanCompleted() {
            return mCleanScanningViewModel.isScanCompleted();
        }

        @Override
        public void onGroupSelectChanged(RubbishCategory rubbishCategory) {
            // 修改子目录已选大小
            List<RubbishBean> rbList = rubbishCategory.getRubbishBeanList();
            // The group's check type comes from its children's list. It is passed first to the
            // selected-size update and then to the children's check states.
            int state = mCleanScannningAdapter.getGroupCheckType(rbList);
            mCleanScanningViewModel.updateSelectedSize(rbList, state);
            mCleanScanningViewModel.updateChildCheckState(rbList, state);
        }

        @Override
        public void onChildSelectChanged(RubbishBean rubbishBean) {
            // 修改子目录已选大小
            mCleanScanningViewModel.updateSelectedSize(rubbishBean);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick loop and cancels every animator field after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        cancelAnim(mTotalSizeVa);
        cancelAnim(mColorVa);
        cancelAnim(mProgressVa);
        cancelAnim(mReverseColorVa);
        cancelAnim(mTotalSizeDecreaseAnim);
    }

    private void showRubbishPathDialog(int groupPosition, int childPosition) {
        // A dialog is shown only while the fragment is visible and has an activity.
        if (!isVisible() || getActivity() == null) {
            return;
        }
        if (mCleanScanningViewModel.getData() == null) return;
        RubbishCategory rubbishCategory = mCleanScanningViewModel.getData().get(groupPosition);
        // Categories with no items and items with no files open no dialog.
        if (rubbishCategory.getRubbishBeanList() == null || rubbishCategory.getRubbishBeanList().isEmpty()) {
            return;
        }
        RubbishBean rubbishBean = rubbishCategory.getRubbishBeanList().get(childPosition);
        List<File> fileList = rubbishBean.getFileList();
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getActivity().getString(R.string.junk_files_path));
        stringBuilder.append("\n");

        // Lists at most 30 paths. Example: 45 files gives lines numbered 1 to 30, each ending in a
        // newline, followed by an ellipsis. A single file is printed alone, with no number or
        // newline.
        int max = fileList.size() <= 30 ? fileList.size() : 30;
        for (int i = 0; i < max; i++) {
            if (max == 1) {
                stringBuilder.append(fileList.get(i));
            } else {
                stringBuilder.append(i + 1);
                stringBuilder.append(".");
                stringBuilder.append(fileList.get(i));
                stringBuilder.append("\n");
            }
        }
        if (fileList.size() > max) {
            stringBuilder.append("...");
        }
        // Both views are inflated without a parent and handed to the dialog as its custom title
        // and body.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.clean_scanning_dialog_path_content, null);
        View title = LayoutInflater.from(getActivity()).inflate(R.layout.clean_scanning_dialog_path_title, null);
        TextView tvPath = v.findViewById(R.id.tv_path);
        TextView tvTitle = title.findViewById(R.id.tv_title);
        tvPath.setText(stringBuilder.toString());
        tvTitle.setText(rubbishBean.getFileName());
        new AlertDialog.Builder(getActivity())
                .setCustomTitle(title)
                .setView(v)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void startCleanToRedAnim() {
        // HsvEvaluator blends the two colors over one second. Frames are skipped once the activity
        // is gone, because setHeaderColor uses it directly.
        mColorVa = ValueAnimator.ofObject(new HsvEvaluator(), COLOR_START, COLOR_RED);
        mColorVa.setDuration(1000);
        mColorVa.addUpdateListener(animation -> {
            if (getActivity() == null) return;
            int c = (int) animation.getAnimatedValue();
            setHeaderColor(c);
        });
        mColorVa.start();
    }

    private void setHeaderColor(int color) {
        // Needs an attached activity whose layout has a toolbar view. The toolbar, the header and
        // the status bar all get the same color.
        getActivity().findViewById(R.id.toolbar).setBackgroundColor(color);
        mBinding.clHeader.setBackgroundColor(color);
        StatusBarUtils.setStatusBarColor(getActivity(), color);
    }

    /**
     * The unit suffix is drawn at 16dp and the number at the view's own size. For example, a pair
     * ("12.5", "MB") shows "12.5MB" with a smaller "MB".
     */
    final void setTotalSizeText(long size) {
        // byte2MemorySize splits the size into a number and a unit. The 16dp span covers only the
        // unit, from the end of the number to the end of the string.
        Pair<String, String> pair = ConvertUtils.byte2MemorySize(size);
        String memoryNum = pair.first + pair.second;
        SpannableString sp = new SpannableString(memoryNum);
        sp.setSpan(new AbsoluteSizeSpan(ScreenUtils.dip2px(16)),
                pair.first.length(), memoryNum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvTotalSize.setText(sp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_one_key_clean) {
            AnalyticsUtils.log3("WiFiKey_tools_clean_begin");
            // Stores a time three minutes ahead (3 × 60 × 1000 = 180,000 ms) under next_c_t in the
            // ads preferences.
            long interTime = 3 * 60 * 1000L;
            AdsSpUtil.getInstance(getActivity()).setLong("next_c_t", System.currentTimeMillis() + interTime);
            mCleanScanningViewModel.saveSelectedSize();
            // With nothing selected, the host is told the step is finished and no categories are
            // saved.
            if (mCleanScanningViewModel.getSelectedSize() == 0) {
                noRubbish();
            } else {
                // The tag is read before it is flipped, so the first press still takes the
                // TAG_BTN_CLEAN branch and only later presses take the quick branch.
                int tag = (int) v.getTag();
                if (tag == TAG_BTN_CLEAN) {
                    v.setTag(TAG_BTN_QUICK);
                }
                if (tag == TAG_BTN_CLEAN) {
                    // Saves the adapter's categories, with their check states, to the view model,
                    // expands all groups and then asks the host to continue.
                    mCleanScanningViewModel.saveRubbishCategoryList(mCleanScannningAdapter.getData());
                    expandListView(mCleanScannningAdapter.getData());

                    if (mCleanCallback != null) {
                        mCleanCallback.onCleanScanningFinished();
                    }
                } else if (tag == TAG_BTN_QUICK) {
                    // Quick branch: stops the decrease and reverse color animations, sets the
                    // header and total straight to their end values, notifies the host and stores
                    // "0" as clean_num.
                    cancelAnim(mReverseColorVa);
                    cancelAnim(mTotalSizeDecreaseAnim);
                    setHeaderColor(COLOR_START);
                    setTotalSizeText(0);
                    if (mCleanCallback != null) {
                        mCleanCallback.onCleanScanningFinished();
                        AdsSpUtil.getInstance(getActivity()).setString("clean_num", "0");
                    }
                }
            }
            AnalyticsUtils.log("23");
            // Records the clean time that hasCleanedToday checks later.
            if (getContext() != null) {
                putRunTimeStamp(getContext());
            }
            // Finds the first memory_cache category. If it is fully checked, the scanner stores
            // its memory cache timestamp.
            RubbishCategory memoryCacheRubbishCategory = null;
            for (RubbishCategory rubbishCategory : mCleanScannningAdapter.getData()) {
                if ("memory_cache".equals(rubbishCategory.getTypeName())) {
                    memoryCacheRubbishCategory = rubbishCategory;
                    break;
                }
            }
            if (memoryCacheRubbishCategory != null
                    && "memory_cache".equals(memoryCacheRubbishCategory.getTypeName())) {
                // 2 = fully checked
                if (memoryCacheRubbishCategory.getCheckState() == 2) {
                    RubbishScanner.putMemoryCacheTimeStamp();
                }
            }
        }
    }

    /**
     * Public one-key entry point. It uses the same selection check as onClick but also starts the
     * total-size countdown to zero, and it skips the tag, ads-preference and timestamp steps.
     */
    public void clickOneKey() {
        mCleanScanningViewModel.saveSelectedSize();
        if (mCleanScanningViewModel.getSelectedSize() == 0) {
            noRubbish();
        } else {
            mCleanScanningViewModel.saveRubbishCategoryList(mCleanScannningAdapter.getData());
            expandListView(mCleanScannningAdapter.getData());
            setTotalSizeDecreaseAnim();
            if (mCleanCallback != null) {
                mCleanCallback.onCleanScanningFinished();
            }
        }
        AnalyticsUtils.log("23");
    }

    private void setExpandableListViewExitAnim() {
        Animation am = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.push_right_out);
        LayoutAnimationController lac = new LayoutAnimationController(am);
        lac.setDelay(0.2f);
        lac.setInterpolator(new AccelerateInterpolator());
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mBinding.expandablelistview.setLayoutAnimation(lac);
        mCleanScannningAdapter.notifyDataSetChanged();
    }

    private void setTotalSizeDecreaseAnim() {
        // Counts the shown total down from the full total to zero; getDuration makes this take
        // longer for longer lists.
        mTotalSizeDecreaseAnim = ValueAnimator.ofObject(new LongEvaluator(), mCleanScanningViewModel.getTotalSize(), 0L);
        mTotalSizeDecreaseAnim.setDuration(getDuration());
        mTotalSizeDecreaseAnim.addUpdateListener(animation -> setTotalSizeText((Long) animation.getAnimatedValue()));
        mTotalSizeDecreaseAnim.start();
    }

    private void startRedToCleanAnim() {
        mReverseColorVa = ValueAnimator.ofObject(new HsvEvaluator(), COLOR_RED, COLOR_END);
        mReverseColorVa.setDuration(getDuration());
        mReverseColorVa.addUpdateListener(animation -> {
            if (getActivity() == null) return;
            int c = (int) animation.getAnimatedValue();
            setHeaderColor(c);
        });
        mReverseColorVa.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mCleanCallback != null) {
                    mCleanCallback.onCleanScanningFinished();
                }
            }
        });
        mReverseColorVa.start();
    }

    private long getDuration() {
        // Example: 60 items passes the over-50 check and gives 3000 ms. Over 100 gives 4000 ms,
        // and 30 or fewer gives 1000 ms.
        int count = mCleanScannningAdapter.getItemCount();
        if (count > 100) {
            return 2000 * 2;
        }
        if (count > 50) {
            return (long) (1500 * 2);
        }
        if (count > 30) {
            return 1000 * 2;
        }
        return 500 * 2;
    }

    private static void putRunTimeStamp(@NonNull Context context) {
        // Uses a preferences file named after the class's simple name; hasCleanedToday reads the
        // same file and key.
        context.getSharedPreferences(CleanScanningFragment.class.getSimpleName(), Context.MODE_PRIVATE)
                .edit().putLong("last_clean_time", System.currentTimeMillis()).apply();
    }

    public static boolean hasCleanedToday(@NonNull Context context) {
        long lastCleanTime = context.getSharedPreferences(CleanScanningFragment.class.getSimpleName(), Context.MODE_PRIVATE)
                .getLong("last_clean_time", 0);
        // A missing timestamp defaults to 0, which DateUtils.isToday reports as not today.
        return DateUtils.isToday(lastCleanTime);
    }


    @Override
    protected String getFragmentName() {
        // Returns the fixed name this screen reports through BaseFragment's getFragmentName.
        return "CleanScanningFragment";
    }
}
