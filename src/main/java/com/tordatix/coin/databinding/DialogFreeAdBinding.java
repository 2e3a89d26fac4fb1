/*
 * Exposes the image and two text views of the dialog_free_ad layout as final fields, and offers
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * factories without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.dialog_free_ad. The constructor only stores the views it is handed, so their order in
 * the arguments decides which view each field holds.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class DialogFreeAdBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final AppCompatTextView tvBuy;

  /**
   * The argument order is img, tvAd, tvBuy; a subclass that passes its slots in a different order
   * would swap the fields.
   */
  public DialogFreeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, AppCompatTextView tvAd, AppCompatTextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvAd = tvAd;
    this.tvBuy = tvBuy;
  }

  @NonNull
  public static DialogFreeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFreeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the dialog content comes back detached, ready to be set as a dialog's
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFreeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeAdBinding>inflateInternal(inflater, R.layout.dialog_free_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFreeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree without a parent.
    return ViewDataBinding.<DialogFreeAdBinding>inflateInternal(inflater, R.layout.dialog_free_ad, null, false, component);
  }

  public static DialogFreeAdBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeAdBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.dialog_free_ad on this view, and the result is cast
    // to DialogFreeAdBinding.
    return (DialogFreeAdBinding)bind(component, view, R.layout.dialog_free_ad);
  }
}
