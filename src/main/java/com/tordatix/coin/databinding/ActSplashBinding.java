/*
 * Exposes the splash image and frame container of the act_splash layout as final fields, and
 * offers static factories that inflate act_splash or bind to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.act_splash. The two views arrive through the constructor from a subclass that has
 * already found them.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class ActSplashBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView splashImage;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActSplashBindingImpl passes 0 because it
   * observes no fields.
   */
  public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView splashImage, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, null, false, component);
  }

  public static ActSplashBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSplashBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.act_splash on this view, and the result is cast to
    // ActSplashBinding.
    return (ActSplashBinding)bind(component, view, R.layout.act_splash);
  }
}
