package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.clean.scanning.CleanScanningViewModel;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout clean_scanning_fragment.
 */
public abstract class CleanScanningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOneKeyClean;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ExpandableListView expandablelistview;

  @NonNull
  public final LinearLayout llBtnClean;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvTotalSize;

  @Bindable
  protected CleanScanningViewModel mViewmodel;

  protected CleanScanningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOneKeyClean, ConstraintLayout clHeader, ExpandableListView expandablelistview,
      LinearLayout llBtnClean, ProgressBar pb, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOneKeyClean = btnOneKeyClean;
    this.clHeader = clHeader;
    this.expandablelistview = expandablelistview;
    this.llBtnClean = llBtnClean;
    this.pb = pb;
    this.tvTotalSize = tvTotalSize;
  }

  public abstract void setViewmodel(@Nullable CleanScanningViewModel viewmodel);

  @Nullable
  public CleanScanningViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CleanScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CleanScanningFragmentBinding>inflateInternal(inflater, R.layout.clean_scanning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CleanScanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CleanScanningFragmentBinding>inflateInternal(inflater, R.layout.clean_scanning_fragment, null, false, component);
  }

  public static CleanScanningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CleanScanningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CleanScanningFragmentBinding)bind(component, view, R.layout.clean_scanning_fragment);
  }
}
