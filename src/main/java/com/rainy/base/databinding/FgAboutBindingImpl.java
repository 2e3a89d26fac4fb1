/*
 * Keeps fg_about's views in step with an AboutVM. The constructor maps the 11 views, wires four
 * click forwarders and schedules a full bind. Setters and LiveData changes OR bits into
 * mDirtyFlags, and executeBindings takes and clears them under the lock, then rewrites only the
 * views whose bits are set. Titles, icons and throttled clicks are applied on a full rebind only.
 * Clicks come back through _internalCallbackOnClick and go to the VM's click methods.
 */
package com.rainy.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.BR;
import com.rainy.base.R;
import com.tordatix.base.view.vm.AboutVM;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

import callback.OnClickListener;

/**
 * Binds fg_about to AboutVM. LiveData slots: 0 appLogo, 1 appName, 2 appVersion. Dirty bits: 0x1
 * to 0x4 those slots, 0x8 aboutVM replaced, 0x10 full rebind.
 */
public class FgAboutBindingImpl extends FgAboutBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no expression, mapped to their index in the bindings array:
   * item_group at 9 and text_copyright at 10.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_group, 9);
    sViewsWithIds.put(R.id.text_copyright, 10);
  }

  /**
   * Index 3 is not passed to the superclass, so the app name text view is held here.
   */
  @NonNull
  public final AppCompatTextView mboundView3;

  /**
   * Each forwarder carries a source id from 1 to 4, which _internalCallbackOnClick switches on.
   */
  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback4;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public FgAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 views are mapped, at indexes 0 to 10 of the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FgAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed LiveData slots, matching onFieldChange's accepted range of 0 to 2.
    super(bindingComponent, root, 3
        , (ActionBar) bindings[1]
        , (LinearLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (SettingItem) bindings[5]
        , (LinearLayout) bindings[9]
        , (SettingItem) bindings[6]
        , (SettingItem) bindings[7]
        , (SettingItem) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[4]
        );
    this.actionBar.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.itemFirst.setTag(null);
    this.itemSecond.setTag(null);
    this.itemThird.setTag(null);
    this.itemFourth.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.textVersion.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    // Schedules the first full bind; the views stay unset until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x10 alone selects every branch of executeBindings, because each
      // mask there includes 0x10.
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setAboutVM((AboutVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAboutVM(@Nullable AboutVM AboutVM) {
    this.mAboutVM = AboutVM;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes (_all) on slots 0 to 2 set a bit. For example, slot 2 sets 1 << 2 =
    // 0x4, the version bit.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together under the lock means a change that arrives during this pass
      // leaves its bit set for the next pass instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AboutVM aboutVM = mAboutVM;
    Drawable appLogo = null;
    String appName = null;
    String versionText = null;
    // 0x19 = logo 0x1 + aboutVM 0x8 + full 0x10. A new VM re-registers slot 0 on its LiveData, so
    // the old VM's LiveData stops driving this view.
    if ((dirtyFlags & 0x19L) != 0) {
      MutableLiveData<Drawable> appLogoLive = aboutVM != null ? aboutVM.getAppLogo() : null;
      updateLiveDataRegistration(0, appLogoLive);
      appLogo = appLogoLive != null ? appLogoLive.getValue() : null;
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      MutableLiveData<String> appNameLive = aboutVM != null ? aboutVM.getAppName() : null;
      updateLiveDataRegistration(1, appNameLive);
      appName = appNameLive != null ? appNameLive.getValue() : null;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      MutableLiveData<String> appVersionLive = aboutVM != null ? aboutVM.getAppVersion() : null;
      updateLiveDataRegistration(2, appVersionLive);
      // The prefix is added whatever the value; for example, the value 1.2.0 gives 版本 1.2.0.
      versionText = "版本 " + (appVersionLive != null ? appVersionLive.getValue() : null);
    }
    // Constant titles, icons and click handlers are set only on a full rebind, never on a single
    // LiveData change.
    if ((dirtyFlags & 0x10L) != 0) {
      ActionBarAdapter.setTitle(this.actionBar, "关于我们");
      SettingItemAdapter.setTitle(this.itemFirst, "用户协议");
      SettingItemAdapter.setIcon(this.itemFirst, R.drawable.ic_me_agreement);
      SettingItemAdapter.setIconNext(this.itemFirst, R.drawable.ic_setting_item_right);
      // Each row gets its own forwarder, so the source id tells which row was tapped.
      ViewBindingAdapter.throttleClick(this.itemFirst, mCallback1, null);
      SettingItemAdapter.setTitle(this.itemSecond, "隐私政策");
      SettingItemAdapter.setIcon(this.itemSecond, R.drawable.ic_me_privacy);
      SettingItemAdapter.setIconNext(this.itemSecond, R.drawable.ic_setting_item_right);
      ViewBindingAdapter.throttleClick(this.itemSecond, mCallback2, null);
      SettingItemAdapter.setTitle(this.itemThird, "联系我们");
      SettingItemAdapter.setIcon(this.itemThird, R.drawable.ic_me_email);
      SettingItemAdapter.setIconNext(this.itemThird, R.drawable.ic_setting_item_right);
      ViewBindingAdapter.throttleClick(this.itemThird, mCallback3, null);
      SettingItemAdapter.setTitle(this.itemFourth, "检查更新");
      SettingItemAdapter.setIcon(this.itemFourth, R.drawable.ic_me_agree);
      SettingItemAdapter.setIconNext(this.itemFourth, R.drawable.ic_setting_item_right);
      ViewBindingAdapter.throttleClick(this.itemFourth, mCallback4, null);
    }
    // Views are written after all values are read, each guarded by the same mask that computed its
    // value.
    if ((dirtyFlags & 0x19L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, appLogo);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, appName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.textVersion, versionText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the VM at click time, so taps before a VM is set do nothing.
    AboutVM aboutVM = mAboutVM;
    if (aboutVM == null) {
      return;
    }
    // Ids 1 to 4 match mCallback1 to mCallback4 and the first to fourth rows; any other id is
    // ignored.
    switch (sourceId) {
      case 1:
        aboutVM.clickAgreement();
        break;
      case 2:
        aboutVM.clickPrivacy();
        break;
      case 3:
        aboutVM.clickEmail();
        break;
      case 4:
        aboutVM.clickVersion();
        break;
    }
  }
}
