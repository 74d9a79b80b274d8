package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrito.sdwifi.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout battery_saver_scanning_fragment.
 */
public abstract class BatterySaverScanningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFreeze;

  @NonNull
  public final ImageView chbAll;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final LinearLayout llAnimationRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final RecyclerView rvBattery;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUsageDesc1;

  @NonNull
  public final TextView tvUsageDesc2;

  @NonNull
  public final TextView tvVoltage;

  protected BatterySaverScanningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFreeze, ImageView chbAll, ImageView imgBattery,
      LinearLayout llAnimationRoot, LinearLayout llContent, LinearLayout llHeader,
      LinearLayout llListHeader, RecyclerView rvBattery, TextView tvBatteryLevel, TextView tvStatus,
      TextView tvTemp, TextView tvUsageDesc1, TextView tvUsageDesc2, TextView tvVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreeze = btnFreeze;
    this.chbAll = chbAll;
    this.imgBattery = imgBattery;
    this.llAnimationRoot = llAnimationRoot;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llListHeader = llListHeader;
    this.rvBattery = rvBattery;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.tvUsageDesc1 = tvUsageDesc1;
    this.tvUsageDesc2 = tvUsageDesc2;
    this.tvVoltage = tvVoltage;
  }

  @NonNull
  public static BatterySaverScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterySaverScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatterySaverScanningFragmentBinding>inflateInternal(inflater, R.layout.battery_saver_scanning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BatterySaverScanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterySaverScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatterySaverScanningFragmentBinding>inflateInternal(inflater, R.layout.battery_saver_scanning_fragment, null, false, component);
  }

  public static BatterySaverScanningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatterySaverScanningFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BatterySaverScanningFragmentBinding)bind(component, view, R.layout.battery_saver_scanning_fragment);
  }
}
