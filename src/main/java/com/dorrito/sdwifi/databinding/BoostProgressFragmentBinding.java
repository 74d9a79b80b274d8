package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout boost_progress_fragment.
 */
public abstract class BoostProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvBoostApp;

  @NonNull
  public final TextView tvBoostProgressOrTips;

  protected BoostProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRocket, RelativeLayout rl, TextView tvBoostApp, TextView tvBoostProgressOrTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRocket = ivRocket;
    this.rl = rl;
    this.tvBoostApp = tvBoostApp;
    this.tvBoostProgressOrTips = tvBoostProgressOrTips;
  }

  @NonNull
  public static BoostProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoostProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoostProgressFragmentBinding>inflateInternal(inflater, R.layout.boost_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BoostProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoostProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoostProgressFragmentBinding>inflateInternal(inflater, R.layout.boost_progress_fragment, null, false, component);
  }

  public static BoostProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoostProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BoostProgressFragmentBinding)bind(component, view, R.layout.boost_progress_fragment);
  }
}
