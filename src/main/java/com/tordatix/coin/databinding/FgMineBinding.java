/*
 * Gives the mine fragment typed access to six views in fg_mine and to three bindable view models:
 * ShareVM, CommonUserVM and MineVM. Creation goes through inflate or bind, which both resolve to
 * R.layout.fg_mine with the default binding component. The setters are abstract, so a concrete
 * subclass does the rebinding, while the getters only return the stored fields.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MineVM;
import com.tordatix.coin.vm.ShareVM;
import com.tordatix.ui.view.SettingSwitch;

public abstract class FgMineBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView adScroll;

  @NonNull
  public final LinearLayoutCompat settingsGroup;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final SettingSwitch personalizedSwitch;

  @NonNull
  public final AppCompatTextView tvVipTime;

  @NonNull
  public final AppCompatImageView userAvatar;

  /**
   * These fields stay null until the matching setter runs, and the getters do not create them.
   */
  @Bindable
  protected ShareVM mShareVM;

  @Bindable
  protected CommonUserVM mCommonUserVM;

  @Bindable
  protected MineVM mMineVM;

  protected FgMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView adScroll, LinearLayoutCompat settingsGroup, ConstraintLayout llUser,
      SettingSwitch personalizedSwitch, AppCompatTextView tvVipTime, AppCompatImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adScroll = adScroll;
    this.settingsGroup = settingsGroup;
    this.llUser = llUser;
    this.personalizedSwitch = personalizedSwitch;
    this.tvVipTime = tvVipTime;
    this.userAvatar = userAvatar;
  }

  public abstract void setShareVM(@Nullable ShareVM shareVM);

  @Nullable
  public ShareVM getShareVM() {
    return mShareVM;
  }

  public abstract void setCommonUserVM(@Nullable CommonUserVM commonUserVM);

  @Nullable
  public CommonUserVM getCommonUserVM() {
    return mCommonUserVM;
  }

  public abstract void setMineVM(@Nullable MineVM mineVM);

  @Nullable
  public MineVM getMineVM() {
    return mMineVM;
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both inflate paths
    // produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fg_mine and returns the binding created for it; the view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FgMineBinding>inflateInternal(inflater, R.layout.fg_mine, root, attachToRoot, component);
  }

  public static FgMineBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of fg_mine, and the layout id passed tells the binder
    // which binding class to build.
    return (FgMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_mine);
  }
}
