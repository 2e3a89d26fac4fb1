/*
 * Binds a layout of an avatar, user text, setting rows and a switch to three view models. ShareVM
 * drives the switch in both directions. CommonUserVM supplies the avatar, nickname, ID text and
 * VIP state. MineVM supplies an audit flag and receives every click. Setting a view model, or a
 * change in one of six observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the flags and refreshes only the views whose masks overlap
 * them, with bit 0x200 forcing a full pass that also applies fixed styling, titles, icons and
 * click listeners.
 */
package com.tordatix.coin.databinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.BR;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MineVM;
import com.tordatix.coin.vm.ShareVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;
import com.tordatix.ui.view.SettingSwitch;
import com.tordatix.ui.view.SettingSwitchAdapter;

import callback.OnClickListener;

public class FgMineBindingImpl extends FgMineBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no expressions to binding slots 16, 17 and 18; the static
     * block fills it before any constructor runs.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    public InverseBindingListener customInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shareVM.custom.value
            boolean checked = SettingSwitchAdapter.getChecked(personalizedSwitch);
            // mShareVM is read when the switch toggles, so a toggle while no ShareVM or no custom
            // LiveData is present is not stored anywhere.
            ShareVM shareVM = mShareVM;
            if (shareVM != null) {
                MutableLiveData<Boolean> custom = shareVM.getCustom();
                if (custom != null) {
                    custom.setValue(checked);
                }
            }
        }
    };

    /**
     * Bits: 0x1 custom, 0x2 userId, 0x4 nickname, 0x8 isAudit, 0x10 userHead, 0x20 isVIP, 0x40
     * shareVM set, 0x80 commonUserVM set, 0x100 mineVM set, 0x200 full rebind. It starts all ones
     * until the constructor's invalidateAll replaces it with 0x200, and every access is under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final SettingItem mboundView10;
    @NonNull
    public final SettingItem mboundView11;
    @NonNull
    public final LinearLayoutCompat logoutContainer;
    @NonNull
    public final SettingItem mboundView14;
    @NonNull
    public final SettingItem mboundView15;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView idText;
    @NonNull
    public final LinearLayoutCompat mboundView4;
    @NonNull
    public final LinearLayoutCompat vipContainer;
    @NonNull
    public final LinearLayoutCompat normalUserContainer;
    @NonNull
    public final SettingItem mboundView8;
    @NonNull
    public final SettingItem mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback10;

    static {
        // Slot numbers here must stay within the 19-slot array that mapBindings allocates in the
        // constructor below.
        sViewsWithIds.put(R.id.ll_user, 16);
        sViewsWithIds.put(R.id.tv_vip_time, 17);
        sViewsWithIds.put(R.id.ad_scroll, 18);
    }

    public FgMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 19 slots (0 to 18), using sViewsWithIds for the slots that
        // have no binding expression.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private boolean onChangeCommonUserVMUserHead(MutableLiveData<String> CommonUserVMUserHead, int fieldId) {
        // Only BR._all marks the flag and reports a change; any other fieldId returns false and
        // leaves mDirtyFlags as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonUserVMUserNickName(MutableLiveData<String> CommonUserVMUserNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each source id comes from an OnClickListener built in the constructor. Ids 1 and 2
        // (avatar and nickname) both lead to login. A null mineVM makes every click a no-op.
        switch (sourceId) {
            case 1: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickLogin();
                }
                break;
            }
            case 2: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickLogin();
                }
                break;
            }
            case 3: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickBuy();
                }
                break;
            }
            case 4: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickFeed();
                }
                break;
            }
            case 5: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickPrivacy();
                }
                break;
            }
            case 6: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickAgreement();
                }
                break;
            }
            case 7: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickEmail();
                }
                break;
            }
            case 8: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickLogOut();
                }
                break;
            }
            case 9: {
                MineVM mineVM = mMineVM;
                if (mineVM != null) {
                    mineVM.clickExit();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setShareVM(@Nullable ShareVM ShareVM) {
        // The field is written outside the lock; only the flag bit is guarded. Bit 0x40 appears
        // only in the 0x241 mask, so the next pass re-reads custom from the new ShareVM and moves
        // the observer to it.
        this.mShareVM = ShareVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shareVM);
        super.requestRebind();
    }

    @Override
    public void setCommonUserVM(@Nullable CommonUserVM CommonUserVM) {
        this.mCommonUserVM = CommonUserVM;
        synchronized(this) {
            // Bit 0x80 is in every CommonUserVM mask (0x282, 0x284, 0x290, 0x2a0), so replacing
            // the view model refreshes all four user bindings.
            mDirtyFlags |= 0x80L;
        }
        // BR.userVM is also the id that setVariable routes to this setter.
        notifyPropertyChanged(BR.userVM);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange slot 0 when the observed custom LiveData changes.
     */
    public final boolean onChangeShareVMCustom(MutableLiveData<Boolean> ShareVMCustom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setMineVM(@Nullable MineVM MineVM) {
        // Bit 0x100 is only in the audit mask 0x308. Click handlers read mMineVM when the click
        // happens, so they need no rebind to see the new view model.
        this.mMineVM = MineVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 5. Bit 0x20 refreshes both VIP containers together.
     */
    public final boolean onChangeCommonUserVMIsVIP(MutableLiveData<Boolean> CommonUserVMIsVIP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 1. Bit 0x2 refreshes only idText.
     */
    public final boolean onChangeCommonUserVMUserId(MutableLiveData<String> CommonUserVMUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 3. Bit 0x8 refreshes only mboundView4's visibility.
     */
    public final boolean onChangeMineVMIsAudit(MutableLiveData<Boolean> MineVMIsAudit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // binding runs sets fresh bits for the next pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShareVM shareVM = mShareVM;
        CommonUserVM commonUserVM = mCommonUserVM;
        MineVM mineVM = mMineVM;
        // static values are only bound on a full rebind
        long staticDirty = 0x200L & dirtyFlags;
        int icMeExit;
        int icMeAgreement;
        int icMeItemFeed;
        int icMePrivacy;
        int icSettingItemRight;
        int icMeEmail;
        int icMeLogout;
        int icMeAgree;
        // The zero branch leaves these ids unused, because every read of them sits behind the same
        // staticDirty check.
        if (staticDirty != 0L) {
            icMeExit = R.drawable.ic_me_exit;
            icMeAgreement = R.drawable.ic_me_agreement;
            icMeItemFeed = R.drawable.ic_me_item_feed;
            icMePrivacy = R.drawable.ic_me_privacy;
            icSettingItemRight = R.drawable.ic_setting_item_right;
            icMeEmail = R.drawable.ic_me_email;
            icMeLogout = R.drawable.ic_me_logout;
            icMeAgree = R.drawable.ic_me_agree;
        } else {
            icMeExit = 0;
            icMeAgreement = 0;
            icMeItemFeed = 0;
            icMePrivacy = 0;
            icSettingItemRight = 0;
            icMeEmail = 0;
            icMeLogout = 0;
            icMeAgree = 0;
        }

        // 0x241 is full rebind, ShareVM replaced, or custom changed. Any of these re-reads the
        // switch value.
        long customDirty = dirtyFlags & 0x241L;
        boolean shareVMCustomValue;
        if (customDirty != 0L) {
            // read shareVM.custom
            MutableLiveData<Boolean> shareVMCustom;
            if (shareVM != null) {
                shareVMCustom = shareVM.getCustom();
            } else {
                shareVMCustom = null;
            }
            // Index 0 must match case 0 in onFieldChange, which routes changes from this LiveData
            // back to bit 0x1.
            updateLiveDataRegistration(0, shareVMCustom);
            // read shareVM.custom.value
            shareVMCustomValue = ViewDataBinding.safeUnbox(shareVMCustom != null ? shareVMCustom.getValue() : null);
        } else {
            shareVMCustomValue = false;
        }

        // 0x290 is full rebind, CommonUserVM replaced, or userHead changed. The default avatar id
        // is resolved under the same mask.
        long userHeadDirty = dirtyFlags & 0x290L;
        int icDrawerUserHeardDef;
        if (userHeadDirty != 0L) {
            icDrawerUserHeardDef = R.mipmap.ic_drawer_user_heard_def;
        } else {
            icDrawerUserHeardDef = 0;
        }

        String commonUserVMUserHeadValue;
        String userIdText;
        String commonUserVMUserNickNameValue;
        boolean commonUserVMIsNotVIP;
        boolean commonUserVMIsVIPValue;
        // 0x2b6 is the union of the four user masks, so one test skips every CommonUserVM read
        // when none of them is dirty.
        if ((dirtyFlags & 0x2b6L) != 0L) {
            if ((dirtyFlags & 0x282L) != 0L) {
                // read commonUserVM.userId
                LiveData<String> commonUserVMUserId;
                if (commonUserVM != null) {
                    commonUserVMUserId = commonUserVM.getUserId();
                } else {
                    commonUserVMUserId = null;
                }
                // Index 1 pairs with case 1 in onFieldChange and bit 0x2.
                updateLiveDataRegistration(1, commonUserVMUserId);
                // read "ID: " + commonUserVM.userId.value
                userIdText = "ID: " + (commonUserVMUserId != null ? commonUserVMUserId.getValue() : null);
            } else {
                userIdText = null;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                // read commonUserVM.userNickName
                LiveData<String> commonUserVMUserNickName;
                if (commonUserVM != null) {
                    commonUserVMUserNickName = commonUserVM.getUserNickName();
                } else {
                    commonUserVMUserNickName = null;
                }
                // Index 2 pairs with case 2 in onFieldChange and bit 0x4.
                updateLiveDataRegistration(2, commonUserVMUserNickName);
                if (commonUserVMUserNickName != null) {
                    commonUserVMUserNickNameValue = commonUserVMUserNickName.getValue();
                } else {
                    commonUserVMUserNickNameValue = null;
                }
            } else {
                commonUserVMUserNickNameValue = null;
            }
            if (userHeadDirty != 0L) {
                // read commonUserVM.userHead
                LiveData<String> commonUserVMUserHead;
                if (commonUserVM != null) {
                    commonUserVMUserHead = commonUserVM.getUserHead();
                } else {
                    commonUserVMUserHead = null;
                }
                // Index 4 pairs with case 4 in onFieldChange and bit 0x10.
                updateLiveDataRegistration(4, commonUserVMUserHead);
                if (commonUserVMUserHead != null) {
                    commonUserVMUserHeadValue = commonUserVMUserHead.getValue();
                } else {
                    commonUserVMUserHeadValue = null;
                }
            } else {
                commonUserVMUserHeadValue = null;
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                // read commonUserVM.isVIP
                LiveData<Boolean> commonUserVMIsVIP;
                if (commonUserVM != null) {
                    commonUserVMIsVIP = commonUserVM.isVIP();
                } else {
                    commonUserVMIsVIP = null;
                }
                // Index 5 pairs with case 5 in onFieldChange and bit 0x20.
                updateLiveDataRegistration(5, commonUserVMIsVIP);
                commonUserVMIsVIPValue = ViewDataBinding.safeUnbox(commonUserVMIsVIP != null ? commonUserVMIsVIP.getValue() : null);
                // read !safeUnbox(commonUserVM.isVIP.value)
                commonUserVMIsNotVIP = ViewDataBinding.safeUnbox(!commonUserVMIsVIPValue);
            } else {
                commonUserVMIsNotVIP = false;
                commonUserVMIsVIPValue = false;
            }
        } else {
            userIdText = null;
            commonUserVMIsNotVIP = false;
            commonUserVMUserNickNameValue = null;
            commonUserVMIsVIPValue = false;
            commonUserVMUserHeadValue = null;
        }

        // 0x308 is full rebind, MineVM replaced, or isAudit changed.
        long auditDirty = dirtyFlags & 0x308L;
        boolean mineVMIsAuditValue;
        if (auditDirty != 0L) {
            // read mineVM.isAudit
            LiveData<Boolean> mineVMIsAudit;
            if (mineVM != null) {
                mineVMIsAudit = mineVM.isAudit();
            } else {
                mineVMIsAudit = null;
            }
            // Index 3 pairs with case 3 in onFieldChange and bit 0x8.
            updateLiveDataRegistration(3, mineVMIsAudit);
            mineVMIsAuditValue = ViewDataBinding.safeUnbox(mineVMIsAudit != null ? mineVMIsAudit.getValue() : null);
        } else {
            mineVMIsAuditValue = false;
        }

        // Runs only on a full pass. Styling, titles, icons and listeners are applied once per
        // invalidateAll, not on every LiveData change.
        if (staticDirty != 0L) {
            ViewBindingAdapter.radius(this.settingsGroup, 20.0F);
            ViewBindingAdapter.setBgColors(this.mboundView0, "#AEE0FA", "#BFBCBC", GradientDrawable.Orientation.TOP_BOTTOM, 0.0F);
            SettingItemAdapter.setBgColor(this.mboundView10, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView10, false);
            SettingItemAdapter.setHeight(this.mboundView10, 55);
            SettingItemAdapter.setIcon(this.mboundView10, icMeAgreement);
            SettingItemAdapter.setIconNext(this.mboundView10, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView10, "用户协议");
            SettingItemAdapter.setTitleColor(this.mboundView10, Color.parseColor("#ff000000"));
            // mCallback7 carries id 6, so this row calls clickAgreement. The other rows follow the
            // constructor's ids: mboundView11 calls clickEmail, 14 clickLogOut, 15 clickExit, 8
            // clickFeed, 9 clickPrivacy, and mboundView4 calls clickBuy.
            ViewBindingAdapter.throttleClick(this.mboundView10, mCallback7, null);
            SettingItemAdapter.setBgColor(this.mboundView11, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView11, false);
            SettingItemAdapter.setHeight(this.mboundView11, 55);
            SettingItemAdapter.setIcon(this.mboundView11, icMeEmail);
            SettingItemAdapter.setIconNext(this.mboundView11, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView11, "联系我们");
            SettingItemAdapter.setTitleColor(this.mboundView11, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.mboundView11, mCallback12, null);
            ViewBindingAdapter.radius(this.logoutContainer, 20.0F);
            SettingItemAdapter.setBgColor(this.mboundView14, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView14, false);
            SettingItemAdapter.setHeight(this.mboundView14, 55);
            SettingItemAdapter.setIcon(this.mboundView14, icMeLogout);
            SettingItemAdapter.setIconNext(this.mboundView14, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView14, "退出登录");
            SettingItemAdapter.setTitleColor(this.mboundView14, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.mboundView14, mCallback4, null);
            SettingItemAdapter.setBgColor(this.mboundView15, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView15, false);
            SettingItemAdapter.setHeight(this.mboundView15, 55);
            SettingItemAdapter.setIcon(this.mboundView15, icMeExit);
            SettingItemAdapter.setIconNext(this.mboundView15, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView15, "注销用户");
            SettingItemAdapter.setTitleColor(this.mboundView15, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.mboundView15, mCallback9, null);
            ViewBindingAdapter.throttleClick(this.nicknameText, mCallback3, null);
            ViewBindingAdapter.radius(this.mboundView4, 20.0F);
            ViewBindingAdapter.throttleClick(this.mboundView4, mCallback10, null);
            SettingItemAdapter.setBgColor(this.mboundView8, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView8, false);
            SettingItemAdapter.setHeight(this.mboundView8, 55);
            SettingItemAdapter.setIcon(this.mboundView8, icMeItemFeed);
            SettingItemAdapter.setIconNext(this.mboundView8, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView8, "意见反馈");
            SettingItemAdapter.setTitleColor(this.mboundView8, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.mboundView8, mCallback11, null);
            SettingItemAdapter.setBgColor(this.mboundView9, "#ffffff");
            SettingItemAdapter.setGoneRight(this.mboundView9, false);
            SettingItemAdapter.setHeight(this.mboundView9, 55);
            SettingItemAdapter.setIcon(this.mboundView9, icMePrivacy);
            SettingItemAdapter.setIconNext(this.mboundView9, icSettingItemRight);
            SettingItemAdapter.setTitle(this.mboundView9, "隐私政策");
            SettingItemAdapter.setTitleColor(this.mboundView9, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.mboundView9, mCallback1, null);
            SettingSwitchAdapter.setBgColor(this.personalizedSwitch, "#ffffff");
            // The inverse listener is added here rather than in the constructor, so it is attached
            // on each full pass.
            SettingSwitchAdapter.addCheckedChange(this.personalizedSwitch, customInverseBindingListener);
            SettingSwitchAdapter.setGoneImage(this.personalizedSwitch, false);
            SettingSwitchAdapter.setHeight(this.personalizedSwitch, 55);
            SettingSwitchAdapter.setIcon(this.personalizedSwitch, icMeAgree);
            SettingSwitchAdapter.setTitle(this.personalizedSwitch, "个性化");
            SettingSwitchAdapter.setTitleColor(this.personalizedSwitch, Color.parseColor("#ff000000"));
            ViewBindingAdapter.throttleClick(this.userAvatar, mCallback5, null);
        }
        // The masks below are the same ones used for the reads above, so each value written here
        // was computed in this pass.
        if ((dirtyFlags & 0x284L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, commonUserVMUserNickNameValue);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.idText, userIdText);
        }
        if (auditDirty != 0L) {
            // The audit flag goes directly to gone for mboundView4. A null LiveData or null value
            // passes false.
            ViewBindingAdapter.gone(this.mboundView4, mineVMIsAuditValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            ViewBindingAdapter.gone(this.vipContainer, commonUserVMIsNotVIP);
            ViewBindingAdapter.gone(this.normalUserContainer, commonUserVMIsVIPValue);
        }
        if (customDirty != 0L) {
            SettingSwitchAdapter.setChecked(this.personalizedSwitch, shareVMCustomValue);
        }
        if (userHeadDirty != 0L) {
            // The default drawable is passed for both fallback arguments, covering a null or empty
            // head URL as well as a failed load.
            ImageViewBindingAdapter.loadCircleImage(this.userAvatar, commonUserVMUserHeadValue, icDrawerUserHeardDef, icDrawerUserHeardDef);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a view model that was assigned but not yet
        // bound.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings includes 0x200, so
                // the other bits are not needed once it is set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases map registration indices 0 to 5 to their handlers; an unknown index returns
        // false and no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeShareVMCustom((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCommonUserVMUserId((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCommonUserVMUserNickName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeMineVMIsAudit((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCommonUserVMUserHead((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeCommonUserVMIsVIP((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for shareVM, userVM and viewModel; any other id leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.shareVM == variableId) {
            setShareVM((ShareVM) variable);
        }
        else if (BR.userVM == variableId) {
            setCommonUserVM((CommonUserVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setMineVM((MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public FgMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots used by updateLiveDataRegistration. Slots 18, 7,
        // 16, 12, 17 and 1 hold views that the parent type stores, including settingsGroup,
        // personalizedSwitch and userAvatar.
        super(bindingComponent, root, 6
            , (ScrollView) bindings[18]
            , (LinearLayoutCompat) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (SettingSwitch) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatImageView) bindings[1]
            );
        // Tags are cleared after mapBindings has read them, so the views no longer carry binding
        // markers.
        this.settingsGroup.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (SettingItem) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (SettingItem) bindings[11];
        this.mboundView11.setTag(null);
        this.logoutContainer = (LinearLayoutCompat) bindings[13];
        this.logoutContainer.setTag(null);
        this.mboundView14 = (SettingItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (SettingItem) bindings[15];
        this.mboundView15.setTag(null);
        this.nicknameText = (AppCompatTextView) bindings[2];
        this.nicknameText.setTag(null);
        this.idText = (AppCompatTextView) bindings[3];
        this.idText.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.vipContainer = (LinearLayoutCompat) bindings[5];
        this.vipContainer.setTag(null);
        this.normalUserContainer = (LinearLayoutCompat) bindings[6];
        this.normalUserContainer.setTag(null);
        this.mboundView8 = (SettingItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SettingItem) bindings[9];
        this.mboundView9.setTag(null);
        this.personalizedSwitch.setTag(null);
        this.userAvatar.setTag(null);
        // Links root back to this binding so lookups from the view can find it.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 8);
        mCallback1 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback11 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 3);
        // Called last, after every view and listener field is assigned, so the first
        // executeBindings is a full pass that can reference them all.
        invalidateAll();
    }
}
