/*
 * Exposes the navigation bar of the act_main layout and holds a MainVM model for that layout, with
 * static factories that inflate act_main or bind to a view already inflated from it. The factories
 * without a component argument look up DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads pass R.layout.act_main to inflateInternal or bind. The
 * model sits in the public field mVm: a subclass decides how setVm stores it, and getVm returns
 * whatever was last stored, which is null before any set.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MainVM;

public abstract class ActMainBinding extends ViewDataBinding {

  @NonNull
  public final EasyNavigationBar enbBar;

  @Bindable
  public MainVM mVm;

  public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyNavigationBar enbBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enbBar = enbBar;
  }

  /**
   * ActMainBindingImpl implements this by assigning the value to mVm.
   */
  public abstract void setVm(@Nullable MainVM vm);

  @Nullable
  public MainVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  public static ActMainBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMainBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.act_main on the given view, and the result is cast to
    // ActMainBinding.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
