package com.dorrito.sdwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorrito.sdwifi.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Stands for the data-binding compiler's output for layout general_transition_fragment.
 */
public abstract class GeneralTransitionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTickContainer;

  @NonNull
  public final LottieAnimationView generalTransitionAnim;

  @NonNull
  public final ImageView ivGeneralTransitionTick1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  protected GeneralTransitionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTickContainer, LottieAnimationView generalTransitionAnim,
      ImageView ivGeneralTransitionTick1, TextView tvDesc, TextView tvDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTickContainer = flTickContainer;
    this.generalTransitionAnim = generalTransitionAnim;
    this.ivGeneralTransitionTick1 = ivGeneralTransitionTick1;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
  }

  @NonNull
  public static GeneralTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralTransitionFragmentBinding>inflateInternal(inflater, R.layout.general_transition_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralTransitionFragmentBinding>inflateInternal(inflater, R.layout.general_transition_fragment, null, false, component);
  }

  public static GeneralTransitionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralTransitionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GeneralTransitionFragmentBinding)bind(component, view, R.layout.general_transition_fragment);
  }
}
