package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrito.sdwifi.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout usage_permission_wizard_activity.
 */
public abstract class UsagePermissionWizardActivityBinding extends ViewDataBinding {
  protected UsagePermissionWizardActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UsagePermissionWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsagePermissionWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsagePermissionWizardActivityBinding>inflateInternal(inflater, R.layout.usage_permission_wizard_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UsagePermissionWizardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsagePermissionWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsagePermissionWizardActivityBinding>inflateInternal(inflater, R.layout.usage_permission_wizard_activity, null, false, component);
  }

  public static UsagePermissionWizardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsagePermissionWizardActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UsagePermissionWizardActivityBinding)bind(component, view, R.layout.usage_permission_wizard_activity);
  }
}
