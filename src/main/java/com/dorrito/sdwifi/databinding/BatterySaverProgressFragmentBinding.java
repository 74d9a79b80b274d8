package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.view.BatterySaverProgressView;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout battery_saver_progress_fragment.
 */
public abstract class BatterySaverProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BatterySaverProgressView batterySaverProgressView;

  @NonNull
  public final TextView tvBatteryHint;

  protected BatterySaverProgressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatterySaverProgressView batterySaverProgressView,
      TextView tvBatteryHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterySaverProgressView = batterySaverProgressView;
    this.tvBatteryHint = tvBatteryHint;
  }

  @NonNull
  public static BatterySaverProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterySaverProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatterySaverProgressFragmentBinding>inflateInternal(inflater, R.layout.battery_saver_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BatterySaverProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterySaverProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatterySaverProgressFragmentBinding>inflateInternal(inflater, R.layout.battery_saver_progress_fragment, null, false, component);
  }

  public static BatterySaverProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatterySaverProgressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BatterySaverProgressFragmentBinding)bind(component, view, R.layout.battery_saver_progress_fragment);
  }
}
