package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.view.CleanProgressView;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout clean_progress_fragment.
 */
public abstract class CleanProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bin;

  @NonNull
  public final ImageView cab;

  @NonNull
  public final ImageView junkOk;

  @NonNull
  public final CleanProgressView rubbishCleanProgressView;

  @NonNull
  public final TextView tvJunkCleaned;

  @NonNull
  public final TextView tvTips;

  protected CleanProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bin, ImageView cab, ImageView junkOk, CleanProgressView rubbishCleanProgressView,
      TextView tvJunkCleaned, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bin = bin;
    this.cab = cab;
    this.junkOk = junkOk;
    this.rubbishCleanProgressView = rubbishCleanProgressView;
    this.tvJunkCleaned = tvJunkCleaned;
    this.tvTips = tvTips;
  }

  @NonNull
  public static CleanProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CleanProgressFragmentBinding>inflateInternal(inflater, R.layout.clean_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CleanProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CleanProgressFragmentBinding>inflateInternal(inflater, R.layout.clean_progress_fragment, null, false, component);
  }

  public static CleanProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CleanProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CleanProgressFragmentBinding)bind(component, view, R.layout.clean_progress_fragment);
  }
}
