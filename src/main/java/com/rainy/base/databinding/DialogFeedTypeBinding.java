/*
 * Declares the binding type for the dialog_feed_type layout, holding final references to its
 * frame, linear layout, two text views and wheel view. Each inflate overload without a component
 * fills in DataBindingUtil's default component and ends in inflateInternal with
 * R.layout.dialog_feed_type. The bind overloads do the same through ViewDataBinding.bind and cast
 * the result to this type. A concrete subclass supplies the variable and bind-pass handling.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.ui.view.SWheelView;

public abstract class DialogFeedTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SWheelView wheelView;

  /**
   * The view fields are assigned once here from the subclass, which takes them from its mapped
   * view array. _localFieldCount goes on to ViewDataBinding for its observable-field bookkeeping.
   */
  public DialogFeedTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDel, LinearLayoutCompat linearLayout, AppCompatTextView tvSure,
      AppCompatTextView tvTitle, SWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDel = flDel;
    this.linearLayout = linearLayout;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedTypeBinding>inflateInternal(inflater, R.layout.dialog_feed_type, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates a detached root, which the caller must add
    // to a container itself.
    return ViewDataBinding.<DialogFeedTypeBinding>inflateInternal(inflater, R.layout.dialog_feed_type, null, false, component);
  }

  public static DialogFeedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper resolves this layout id to DialogFeedTypeBindingImpl. A
    // view whose tag does not match layout/dialog_feed_type_0 makes the mapper throw instead.
    return (DialogFeedTypeBinding)bind(component, view, R.layout.dialog_feed_type);
  }
}
