/*
 * Exposes two frame containers and three text views of the dialog_tag_delete layout as final
 * fields, and offers static factories that inflate that layout or bind to a view already inflated
 * from it. The factories without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.dialog_tag_delete. The views are supplied once through the constructor and are final
 * afterwards, so a caller reads them directly after inflating.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class DialogTagDeleteBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are stored in declaration order: flCancel, flDel, tvDesc, tvSure, tvTitle. A caller
   * must pass the views in exactly this order, since all three text views share one type and a
   * swap would not fail.
   */
  public DialogTagDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCancel, FrameLayout flDel, AppCompatTextView tvDesc,
      AppCompatTextView tvSure, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCancel = flCancel;
    this.flDel = flDel;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is non-null; the binding's root is the dialog_tag_delete
    // tree either way.
    return ViewDataBinding.<DialogTagDeleteBinding>inflateInternal(inflater, R.layout.dialog_tag_delete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTagDeleteBinding>inflateInternal(inflater, R.layout.dialog_tag_delete, null, false, component);
  }

  public static DialogTagDeleteBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagDeleteBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.dialog_tag_delete on the given view, and the result
    // is cast to DialogTagDeleteBinding.
    return (DialogTagDeleteBinding)bind(component, view, R.layout.dialog_tag_delete);
  }
}
