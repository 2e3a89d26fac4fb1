/*
 * Exposes the four id-bearing views of dialog_login as final fields and provides inflate and bind
 * entry points that resolve through the default DataBindingComponent and that layout id. No
 * view-model variable is declared, so the subclass only fills the fields.
 */
package com.rainy.login.databinding;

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

import com.rainy.login.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvAgreeInfo;

  /**
   * The view arguments are stored unchanged; the shown subclass passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDel, ImageView imgLogo, ImageView imgSelect, TextView tvAgreeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDel = flDel;
    this.imgLogo = imgLogo;
    this.imgSelect = imgSelect;
    this.tvAgreeInfo = tvAgreeInfo;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    // The cast assumes the view belongs to a dialog_login layout.
    return (DialogLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_login);
  }
}
