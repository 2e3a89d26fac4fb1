/*
 * Declares the binding type for the fg_about layout, holding final references to the action bar,
 * the icon and text views, the item group and four setting items, along with the bindable mAboutVM
 * variable. getAboutVM reads that field, and setAboutVM is left abstract for a subclass to
 * implement. The static inflate overloads default the component through DataBindingUtil and all
 * end in inflateInternal with R.layout.fg_about. bind casts the result of ViewDataBinding.bind for
 * the same layout.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

public abstract class FgAboutBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SettingItem itemFirst;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final SettingItem itemSecond;

  @NonNull
  public final SettingItem itemThird;

  @NonNull
  public final SettingItem itemFourth;

  @NonNull
  public final AppCompatTextView textCopyright;

  @NonNull
  public final AppCompatTextView textVersion;

  /**
   * The field is null until assigned, and getAboutVM returns it as it is. It is not final, so it
   * can be replaced after inflation.
   */
  @Bindable
  public AboutVM mAboutVM;

  /**
   * Ten view references arrive in a fixed parameter order, and a subclass must keep that order
   * when it casts its mapped views.
   */
  public FgAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, LinearLayout container, AppCompatImageView iconView, SettingItem itemFirst,
      LinearLayout itemGroup, SettingItem itemSecond, SettingItem itemThird,
      SettingItem itemFourth, AppCompatTextView textCopyright, AppCompatTextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.iconView = iconView;
    this.itemFirst = itemFirst;
    this.itemGroup = itemGroup;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.textCopyright = textCopyright;
    this.textVersion = textVersion;
  }

  /**
   * The concrete binding must implement this, since getAboutVM only reads the field.
   */
  public abstract void setAboutVM(@Nullable AboutVM aboutVM);

  @Nullable
  public AboutVM getAboutVM() {
    return mAboutVM;
  }

  /**
   * The one-argument form inflates without a parent, so the root comes back unattached.
   */
  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent, while false uses parent only for
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FgAboutBinding>inflateInternal(inflater, R.layout.fg_about, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FgAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgAboutBinding>inflateInternal(inflater, R.layout.fg_about, null, false, component);
  }

  public static FgAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from another layout fails the mapper's tag check for layout/fg_about_0 and
    // throws, rather than returning a binding of the wrong type.
    return (FgAboutBinding)bind(component, view, R.layout.fg_about);
  }
}
