/*
 * Abstract binding for the fg_home layout that holds five view references: a Banner, a FrameLayout
 * and three AppCompatImageViews. It declares no bindable variable or setter. Every static factory
 * reduces to inflateInternal or bind with R.layout.fg_home, and the short forms supply
 * DataBindingUtil's default component.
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
import com.youth.banner.Banner;

public abstract class FgHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Filled in the subclass from the view with id R.id.fl.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imgLocal;

  @NonNull
  public final AppCompatImageView imgQq;

  @NonNull
  public final AppCompatImageView imgWx;

  public FgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout frameLayout, AppCompatImageView imgLocal, AppCompatImageView imgQq,
      AppCompatImageView imgWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.imgLocal = imgLocal;
    this.imgQq = imgQq;
    this.imgWx = imgWx;
  }

  @NonNull
  public static FgHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgHomeBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater does; root may
    // be null.
    return inflateInternal(inflater, R.layout.fg_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the caller must place the returned root view itself.
    return inflateInternal(inflater, R.layout.fg_home, null, false, component);
  }

  public static FgHomeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHomeBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fg_home tree instead of inflating; the result is cast to this
    // type.
    return (FgHomeBinding)bind(component, view, R.layout.fg_home);
  }
}
