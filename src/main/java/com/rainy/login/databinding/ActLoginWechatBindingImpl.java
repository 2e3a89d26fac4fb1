/*
 * Pushes three LiveData values from LogInWechatVM into the layout. setViewModel and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the lock and refreshes just the views whose masks match, re-registering each
 * refreshed slot's LiveData.
 */
package com.rainy.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.login.BR;
import com.rainy.login.R;
import com.tordatix.login.vm.LogInWechatVM;

/**
 * Binds act_login_wechat to LogInWechatVM: logo, app name and version. LiveData slots: 0 appLogo,
 * 1 appName, 2 appVersion; dirty bit 0x8 is viewModel replaced, 0x10 a full rebind.
 */
public class ActLoginWechatBindingImpl extends ActLoginWechatBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill bindings slots 4 to 9; slots 0 to 3 hold the root and the three bound
    // views, which this table does not list.
    sViewsWithIds.put(R.id.img_img_night, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.ll_wechat, 6);
    sViewsWithIds.put(R.id.ll_qq, 7);
    sViewsWithIds.put(R.id.img_select, 8);
    sViewsWithIds.put(R.id.tv_agreement, 9);
  }

  @NonNull
  public final ImageView mboundView1;

  @NonNull
  public final TextView mboundView3;

  /**
   * The constructor's invalidateAll overwrites this all-ones starting value with 0x10.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActLoginWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, one slot per index 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActLoginWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.parent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (BR.viewModel == variableId) {
      setViewModel((LogInWechatVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LogInWechatVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value notifications for slots 0 to 2, the 3 slots passed to super, are accepted;
    // anything else returns false.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // Slot 1 (appName) sets 0x2, which matches only the 0x1a mask, so just the title is
      // refreshed.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // A change that arrives during this pass sets new bits and triggers another pass rather than
      // being lost.
      mDirtyFlags = 0;
    }
    LogInWechatVM viewModel = mViewModel;
    // 0x19 is appLogo's 0x1 plus 0x8 and 0x10; since 0x8 and 0x10 are in every mask, a new view
    // model or a full rebind refreshes all three views.
    if ((dirtyFlags & 0x19L) != 0) {
      MutableLiveData<Drawable> appLogo = viewModel != null ? viewModel.getAppLogo() : null;
      // Moves slot 0's observer to the current LiveData, or removes it when that is null, in which
      // case the image is cleared too.
      updateLiveDataRegistration(0, appLogo);
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, appLogo != null ? appLogo.getValue() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      MutableLiveData<String> appName = viewModel != null ? viewModel.getAppName() : null;
      updateLiveDataRegistration(1, appName);
      TextViewBindingAdapter.setText(this.tvTitle, appName != null ? appName.getValue() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      MutableLiveData<String> appVersion = viewModel != null ? viewModel.getAppVersion() : null;
      updateLiveDataRegistration(2, appVersion);
      TextViewBindingAdapter.setText(this.mboundView3, appVersion != null ? appVersion.getValue() : null);
    }
  }
}
