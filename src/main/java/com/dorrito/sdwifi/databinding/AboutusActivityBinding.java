package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout aboutus_activity.
 */
public abstract class AboutusActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutusVersion;

  @NonNull
  public final Toolbar toolbar;

  protected AboutusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutusVersion, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutusVersion = aboutusVersion;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutusActivityBinding>inflateInternal(inflater, R.layout.aboutus_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutusActivityBinding>inflateInternal(inflater, R.layout.aboutus_activity, null, false, component);
  }

  public static AboutusActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutusActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutusActivityBinding)bind(component, view, R.layout.aboutus_activity);
  }
}
