package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.view.LoadAdView;
import com.norroro.lock.view.BatteryStatusView;
import com.norroro.lock.view.RightFinishLayout;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout lock_screen_activity.
 */
public abstract class LockScreenActivityBinding extends ViewDataBinding {
  @NonNull
  public final BatteryStatusView batteryStatusView;

  @NonNull
  public final LoadAdView flLockAd;

  @NonNull
  public final FrameLayout flLockNews;

  @NonNull
  public final RightFinishLayout rflLock;

  @NonNull
  public final TextView tvLockBattery;

  @NonNull
  public final TextView tvLockBoost;

  @NonNull
  public final TextView tvLockCool;

  @NonNull
  public final TextView tvLockDate;

  @NonNull
  public final TextView tvLockFlash;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvLockUnlock;

  protected LockScreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryStatusView batteryStatusView,
      LoadAdView flLockAd,
      FrameLayout flLockNews,
      RightFinishLayout rflLock,
      TextView tvLockBattery,
      TextView tvLockBoost,
      TextView tvLockCool,
      TextView tvLockDate,
      TextView tvLockFlash,
      TextView tvLockTime,
      TextView tvLockUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatusView = batteryStatusView;
    this.flLockAd = flLockAd;
    this.flLockNews = flLockNews;
    this.rflLock = rflLock;
    this.tvLockBattery = tvLockBattery;
    this.tvLockBoost = tvLockBoost;
    this.tvLockCool = tvLockCool;
    this.tvLockDate = tvLockDate;
    this.tvLockFlash = tvLockFlash;
    this.tvLockTime = tvLockTime;
    this.tvLockUnlock = tvLockUnlock;
  }

  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LockScreenActivityBinding>inflateInternal(inflater, R.layout.lock_screen_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LockScreenActivityBinding>inflateInternal(inflater, R.layout.lock_screen_activity, null, false, component);
  }

  public static LockScreenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockScreenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockScreenActivityBinding)bind(component, view, R.layout.lock_screen_activity);
  }
}
