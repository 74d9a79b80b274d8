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
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout network_monitor_loading_recycle_item.
 */
public abstract class NetworkMonitorLoadingRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  protected NetworkMonitorLoadingRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvDown, TextView tvTitle, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDown = tvDown;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @NonNull
  public static NetworkMonitorLoadingRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkMonitorLoadingRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetworkMonitorLoadingRecycleItemBinding>inflateInternal(inflater, R.layout.network_monitor_loading_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkMonitorLoadingRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkMonitorLoadingRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetworkMonitorLoadingRecycleItemBinding>inflateInternal(inflater, R.layout.network_monitor_loading_recycle_item, null, false, component);
  }

  public static NetworkMonitorLoadingRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkMonitorLoadingRecycleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NetworkMonitorLoadingRecycleItemBinding)bind(component, view, R.layout.network_monitor_loading_recycle_item);
  }
}
