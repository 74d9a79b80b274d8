package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * Stands for the data-binding compiler's output for layout network_monitor_loading_fragment.
 */
public abstract class NetworkMonitorLoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvTotalDownload;

  @NonNull
  public final TextView tvTotalUpload;

  protected NetworkMonitorLoadingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pb, RecyclerView recyclerView, TextView tvNetworkName,
      TextView tvTotalDownload, TextView tvTotalUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.tvNetworkName = tvNetworkName;
    this.tvTotalDownload = tvTotalDownload;
    this.tvTotalUpload = tvTotalUpload;
  }

  @NonNull
  public static NetworkMonitorLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkMonitorLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetworkMonitorLoadingFragmentBinding>inflateInternal(inflater, R.layout.network_monitor_loading_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkMonitorLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkMonitorLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetworkMonitorLoadingFragmentBinding>inflateInternal(inflater, R.layout.network_monitor_loading_fragment, null, false, component);
  }

  public static NetworkMonitorLoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkMonitorLoadingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NetworkMonitorLoadingFragmentBinding)bind(component, view, R.layout.network_monitor_loading_fragment);
  }
}
