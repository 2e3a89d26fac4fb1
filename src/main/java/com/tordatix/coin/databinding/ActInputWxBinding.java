/*
 * Exposes the views of the act_input_wx layout as final fields and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.act_input_wx. The constructor receives the five views from a subclass that has already
 * located them, so each field is assigned once and is final afterwards.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.ui.view.ActionBar;

public abstract class ActInputWxBinding extends ViewDataBinding {

  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final ScrollView adScroll1;

  @NonNull
  public final ScrollView adScroll2;

  @NonNull
  public final FrameLayout adFrame3;

  @NonNull
  public final FrameLayout roundedFrame;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields; ActInputWxBindingImpl passes 0 because it observes nothing.
   */
  public ActInputWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, ScrollView adScroll1, ScrollView adScroll2, FrameLayout adFrame3,
      FrameLayout roundedFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.adScroll1 = adScroll1;
    this.adScroll2 = adScroll2;
    this.adFrame3 = adFrame3;
    this.roundedFrame = roundedFrame;
  }

  @NonNull
  public static ActInputWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActInputWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInputWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; the returned binding's root is the
    // inflated act_input_wx tree either way.
    return ViewDataBinding.<ActInputWxBinding>inflateInternal(inflater, R.layout.act_input_wx, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActInputWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActInputWxBinding>inflateInternal(inflater, R.layout.act_input_wx, null, false, component);
  }

  public static ActInputWxBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActInputWxBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.act_input_wx on this view, and the result is then
    // cast to this type.
    return (ActInputWxBinding)bind(component, view, R.layout.act_input_wx);
  }
}
