/*
 * Holds typed references to the views of the act_login_wechat layout plus a LogInWechatVM
 * variable. It offers inflate and bind entry points that both resolve through the default
 * DataBindingComponent and that layout id. A concrete subclass supplies the view instances to the
 * constructor and implements setViewModel, while getViewModel just reads back the protected field
 * that setter writes.
 */
package com.rainy.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.login.R;
import com.tordatix.login.vm.LogInWechatVM;

public abstract class ActLoginWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgImgNight;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LogInWechatVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; each view argument is
   * kept unchanged in its final field.
   */
  protected ActLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgImgNight, ImageView imgSelect, LinearLayout llQq, LinearLayout llWechat,
      FrameLayout parent, TextView tvAgreement, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgImgNight = imgImgNight;
    this.imgSelect = imgSelect;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.parent = parent;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LogInWechatVM viewModel);

  @Nullable
  public LogInWechatVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActLoginWechatBinding>inflateInternal(inflater, R.layout.act_login_wechat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActLoginWechatBinding bind(@NonNull View view) {
    // The cast assumes the view belongs to an act_login_wechat layout.
    return (ActLoginWechatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_login_wechat);
  }
}
