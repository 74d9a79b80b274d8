package com.dorrito.sdwifi.databinding;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Stands for the data-binding compiler's output for layout lock_screen_activity.
 */
@SuppressWarnings("unchecked")
public class LockScreenActivityBindingImpl extends LockScreenActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_status_view, 1);
        sViewsWithIds.put(R.id.fl_lock_ad, 2);
        sViewsWithIds.put(R.id.fl_lock_news, 3);
        sViewsWithIds.put(R.id.rfl_lock, 4);
        sViewsWithIds.put(R.id.tv_lock_battery, 5);
        sViewsWithIds.put(R.id.tv_lock_boost, 6);
        sViewsWithIds.put(R.id.tv_lock_cool, 7);
        sViewsWithIds.put(R.id.tv_lock_date, 8);
        sViewsWithIds.put(R.id.tv_lock_flash, 9);
        sViewsWithIds.put(R.id.tv_lock_time, 10);
        sViewsWithIds.put(R.id.tv_lock_unlock, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LockScreenActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LockScreenActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norroro.lock.view.BatteryStatusView) bindings[1]
            , (com.mivelor.sid.view.LoadAdView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.norroro.lock.view.RightFinishLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
