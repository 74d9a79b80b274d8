package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.boost.loading.BoostLoadingViewModel;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout boost_loading_fragment.
 */
public abstract class BoostLoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivCheckboxTotal;

  @NonNull
  public final LinearLayout llRunningApps;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPathSelectedSize;

  @NonNull
  public final TextView tvTotalSizePercent;

  @Bindable
  protected BoostLoadingViewModel mBoostLoadingViewModel;

  protected BoostLoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivBoost, ImageView ivCheckboxTotal,
      LinearLayout llRunningApps, RecyclerView recyclerView, TextView tvPathSelectedSize,
      TextView tvTotalSizePercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivBoost = ivBoost;
    this.ivCheckboxTotal = ivCheckboxTotal;
    this.llRunningApps = llRunningApps;
    this.recyclerView = recyclerView;
    this.tvPathSelectedSize = tvPathSelectedSize;
    this.tvTotalSizePercent = tvTotalSizePercent;
  }

  public abstract void setBoostLoadingViewModel(
      @Nullable BoostLoadingViewModel boostLoadingViewModel);

  @Nullable
  public BoostLoadingViewModel getBoostLoadingViewModel() {
    return mBoostLoadingViewModel;
  }

  @NonNull
  public static BoostLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoostLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoostLoadingFragmentBinding>inflateInternal(inflater, R.layout.boost_loading_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BoostLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoostLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoostLoadingFragmentBinding>inflateInternal(inflater, R.layout.boost_loading_fragment, null, false, component);
  }

  public static BoostLoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoostLoadingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BoostLoadingFragmentBinding)bind(component, view, R.layout.boost_loading_fragment);
  }
}
