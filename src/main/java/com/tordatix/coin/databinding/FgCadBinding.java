/*
 * Abstract binding for the fg_cad layout that holds the TabLayout and ViewPager2 found in it plus
 * a bindable CadVM, leaving setVm to the generated subclass. Every static factory ends in
 * inflateInternal or bind with R.layout.fg_cad, and the short forms only add DataBindingUtil's
 * default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.CadVM;

public abstract class FgCadBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setVm and returned as is by getVm.
   */
  @Bindable
  public CadVM mVm;

  public FgCadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable CadVM vm);

  @Nullable
  public CadVM getVm() {
    return mVm;
  }

  @NonNull
  public static FgCadBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgCadBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgCadBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and root
    // may be null.
    return inflateInternal(inflater, R.layout.fg_cad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgCadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is attached nowhere and the caller must add
    // its root view itself.
    return inflateInternal(inflater, R.layout.fg_cad, null, false, component);
  }

  public static FgCadBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgCadBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of inflating a new one; the result is
    // cast to this type.
    return (FgCadBinding)bind(component, view, R.layout.fg_cad);
  }
}
