package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrito.sdwifi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout general_result_fragment.
 */
public abstract class GeneralResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHappy;

  @NonNull
  public final RecyclerView nativeRecyclerView;

  @NonNull
  public final NestedScrollView nsvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected GeneralResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHappy, RecyclerView nativeRecyclerView, NestedScrollView nsvResult,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHappy = ivHappy;
    this.nativeRecyclerView = nativeRecyclerView;
    this.nsvResult = nsvResult;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GeneralResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralResultFragmentBinding>inflateInternal(inflater, R.layout.general_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralResultFragmentBinding>inflateInternal(inflater, R.layout.general_result_fragment, null, false, component);
  }

  public static GeneralResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GeneralResultFragmentBinding)bind(component, view, R.layout.general_result_fragment);
  }
}
