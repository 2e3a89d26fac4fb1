/*
 * Binds the act_buy layout: it sets fixed styling and click handlers once, then keeps a nickname,
 * an avatar, a price grid and two type icons in step with three view models. Each setter and each
 * observed LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under a lock, then refreshes only the views whose masks match. Bits 0x1 to 0x8
 * are LiveData fields 0 to 3, bits 0x10 to 0x40 are userVM, priceVM and buyVM, 0x80 is a full
 * refresh, and 0x100 to 0x800 are set only inside executeBindings.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.view.dto.PriceDTO;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.base.view.vm.PriceVM;
import com.tordatix.coin.BR;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import callback.OnClickListener;

public class ActBuyBindingImpl extends ActBuyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two id-only views, view_left and view_right, to slots 12 and 13 of the bindings
     * array. The other slots are found by layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The four listeners are created once in the constructor. Their ids (mCallback9=1,
     * mCallback11=2, mCallback10=3, mCallback12=4) are the cases that _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback10;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * Slot 3 has no id. It shows the nickname from userVM, under mask 0x92.
     */
    @NonNull
    public final AppCompatTextView mboundView3;
    /**
     * Slot 4 has no id. It only receives a fixed radius of 30 in the 0x80 pass.
     */
    @NonNull
    public final FrameLayout mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x80. Every read and write in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_left, 12);
        sViewsWithIds.put(R.id.view_right, 13);
    }

    public ActBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array: bound views by layout tag, and slots
        // 12 and 13 through sViewsWithIds. The other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding can observe: local ids 0 to 3, as
        // used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (ActionBar) bindings[1]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[12]
                , (View) bindings[13]
        );
        // Each bound view's tag is cleared once mapping is done. The id-only views in slots 12 and
        // 13 are left untouched.
        this.actionBar.setTag(null);
        this.buyButton.setTag(null);
        this.firstTypeIcon.setTag(null);
        this.secondTypeIcon.setTag(null);
        this.firstTypeLayout.setTag(null);
        this.secondTypeLayout.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.priceList.setTag(null);
        this.agreementLink.setTag(null);
        this.userAvatar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mCallback11 = new OnClickListener(this, 2);
        this.mCallback9 = new OnClickListener(this, 1);
        this.mCallback12 = new OnClickListener(this, 4);
        this.mCallback10 = new OnClickListener(this, 3);
        // Sets 0x80 so the first executeBindings applies the static setup and fills every view
        // that depends on a variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing is enough, because 0x80 is in every mask
            // tested against the stored flags: 0x98, 0x9a, 0x92, 0xa4 and 0xc1.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not listed here returns false, so the caller knows this layout does not declare that
        // variable.
        if (BR.userVM == variableId) {
            setUserVM((CommonUserVM) variable);
        } else if (BR.priceVM == variableId) {
            setPriceVM((RyPriceVM) variable);
        } else if (BR.viewModel == variableId) {
            setBuyVM((BuyVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, so executeBindings re-reads both the nickname and the avatar LiveData and moves
     * their observers to the new model's objects.
     */
    @Override
    public void setUserVM(@Nullable CommonUserVM UserVM) {
        this.userVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userVM);
        super.requestRebind();
    }
    /**
     * Sets 0x20, so the price grid re-reads every adapter callback and the item LiveData from the
     * new model.
     */
    @Override
    public void setPriceVM(@Nullable RyPriceVM PriceVM) {
        this.priceVM = PriceVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.priceVM);
        super.requestRebind();
    }
    /**
     * Sets 0x40, so the buy type is re-read. Notifying BR.viewModel matches the id used in
     * setVariable.
     */
    @Override
    public void setBuyVM(@Nullable BuyVM BuyVM) {
        this.buyVM = BuyVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is the buy type, 1 the
        // nickname, 2 the items and 3 the user head. Unknown ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBuyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.base.view.dto.PriceDTO>>) object, fieldId);
            case 3 :
                return onChangeUserHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. Only then is bit 0x1 set and true returned,
     * which asks for a rebind. Any other fieldId is ignored.
     */
    public final boolean onChangeBuyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> BuyTypeObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeBuyType, setting 0x2 so the nickname text is refreshed.
     */
    public final boolean onChangeNickname(androidx.lifecycle.MutableLiveData<java.lang.String> NicknameObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting 0x4 so the price grid is handed its data again.
     */
    public final boolean onChangeItems(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.base.view.dto.PriceDTO>> ItemsObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting 0x8 so the avatar is reloaded.
     */
    public final boolean onChangeUserHead(androidx.lifecycle.MutableLiveData<java.lang.String> UserHeadObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonUserVM userVM = this.userVM;
        // RyPriceVM is used here as a RecyclerAndroidViewModel, the type that supplies the grid's
        // data and adapter callbacks.
        RecyclerAndroidViewModel priceModel = this.priceVM;
        BuyVM buyVM = this.buyVM;
        // 0x98 combines full refresh 0x80, userVM 0x10 and user head 0x8. For example, a new head
        // value sets only 0x8: this mask is then non-zero while the nickname mask 0x92 is zero.
        long userHeadFlags = dirtyFlags & 0x98L;
        int defaultHeadRes;
        // The default head resource is needed only when the avatar is going to be rebound.
        if (userHeadFlags != 0) {
            defaultHeadRes = R.mipmap.ic_drawer_user_heard_def;
        } else {
            defaultHeadRes = 0;
        }
        java.lang.String boundFieldNickname;
        java.lang.String boundFieldUserHead;
        // 0x9a is the union of the nickname mask 0x92 and the head mask 0x98, so all user reads
        // are skipped when neither has changed.
        if ((dirtyFlags & 0x9aL) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData nicknameLiveData;
                if (userVM != null) {
                    nicknameLiveData = userVM.getUserNickName();
                } else {
                    nicknameLiveData = null;
                }
                // Moves the observer for local field 1 to the current LiveData, or drops it when
                // the model or the LiveData is null. A replaced model then no longer triggers
                // rebinds.
                updateLiveDataRegistration(1, nicknameLiveData);
                if (nicknameLiveData != null) {
                    // A null model, a null LiveData or an unset value each lead to null being
                    // passed to setText.
                    boundFieldNickname = (String) nicknameLiveData.getValue();
                } else {
                    boundFieldNickname = null;
                }
            } else {
                boundFieldNickname = null;
            }
            if (userHeadFlags != 0) {
                LiveData userHeadLiveData;
                if (userVM != null) {
                    userHeadLiveData = userVM.getUserHead();
                } else {
                    userHeadLiveData = null;
                }
                // Same re-registration for local field 3, the head LiveData.
                updateLiveDataRegistration(3, userHeadLiveData);
                if (userHeadLiveData != null) {
                    boundFieldUserHead = (String) userHeadLiveData.getValue();
                } else {
                    boundFieldUserHead = null;
                }
            } else {
                boundFieldUserHead = null;
            }
        } else {
            boundFieldUserHead = null;
            boundFieldNickname = null;
        }
        int intervalTime;
        Function4 itemBindViewHolder;
        MutableLiveData itemsData;
        Function3 itemChangePayload;
        Function2 diffContentHolder;
        ItemBinder itemBinder;
        Function2 diffItemHolder;
        Function5 itemChangeBindViewHolder;
        Function2 itemClick;
        Function2 itemLongClick;
        // 0xa4 combines full refresh 0x80, priceVM 0x20 and items 0x4. A null priceVM sends nulls
        // and an interval of 0 to the adapter.
        if ((dirtyFlags & 0xa4L) != 0) {
            if (priceModel != null) {
                itemChangePayload = priceModel.getItemChangePayload();
                diffContentHolder = priceModel.getDiffContentHolder();
                itemBinder = priceModel.itemBinder();
                diffItemHolder = priceModel.getDiffItemHolder();
                intervalTime = priceModel.getIntervalTime();
                itemsData = priceModel.getData();
                itemChangeBindViewHolder = priceModel.getItemChangeBindViewHolder();
                itemClick = priceModel.getItemClick();
                itemLongClick = priceModel.getItemLongClick();
                itemBindViewHolder = priceModel.getItemBindViewHolder();
            } else {
                itemBindViewHolder = null;
                itemsData = null;
                itemChangePayload = null;
                diffContentHolder = null;
                itemBinder = null;
                diffItemHolder = null;
                intervalTime = 0;
                itemChangeBindViewHolder = null;
                itemClick = null;
                itemLongClick = null;
            }
            // The value read under the 0xa4 mask goes unused; the adapter receives the LiveData
            // itself.
            updateLiveDataRegistration(2, itemsData);
            if (itemsData != null) {
                itemsData.getValue();
            }
        } else {
            intervalTime = 0;
            itemsData = null;
            itemBinder = null;
            diffItemHolder = null;
            diffContentHolder = null;
            itemClick = null;
            itemLongClick = null;
            itemBindViewHolder = null;
            itemChangePayload = null;
            itemChangeBindViewHolder = null;
        }
        // 0xc1 combines full refresh 0x80, buyVM 0x40 and buy type 0x1.
        long buyTypeFlags = dirtyFlags & 0xc1L;
        boolean buyTypeIsZero;
        boolean buyTypeIsOne;
        if (buyTypeFlags != 0) {
            LiveData buyTypeLiveData;
            if (buyVM != null) {
                buyTypeLiveData = buyVM.getBuyType();
            } else {
                buyTypeLiveData = null;
            }
            updateLiveDataRegistration(0, buyTypeLiveData);
            // safeUnbox turns a null Integer into 0, so a missing model or an unset value marks
            // the first type as chosen.
            int buyType = safeUnbox(buyTypeLiveData != null ? (Integer) buyTypeLiveData.getValue() : null);
            buyTypeIsZero = buyType == 0;
            buyTypeIsOne = buyType == 1;
            // mark which of the two check icons the type icons need
            dirtyFlags |= buyTypeIsZero ? 0x200L : 0x100L;
            // Worked cases: type 0 adds 0x200 and 0x400, type 1 adds 0x100 and 0x800, and any
            // other value, such as 2, adds 0x100 and 0x400.
            dirtyFlags |= buyTypeIsOne ? 0x800L : 0x400L;
        } else {
            buyTypeIsZero = false;
            buyTypeIsOne = false;
        }
        int uncheckedIconRes;
        // Whenever buyTypeFlags is set, 0x100 or 0x400 is set as well, since no value equals both
        // 0 and 1.
        if ((dirtyFlags & 0x500L) != 0) {
            uncheckedIconRes = R.mipmap.shape_rect_checked_icon;
        } else {
            uncheckedIconRes = 0;
        }
        int checkedIconRes;
        // 0xa00 is set only for type 0 or 1. For other values checkedIconRes stays 0, but neither
        // icon picks it.
        if ((dirtyFlags & 0xa00L) != 0) {
            checkedIconRes = R.mipmap.svg_rect_check_icon;
        } else {
            checkedIconRes = 0;
        }
        int firstTypeIconRes = 0;
        int secondTypeIconRes = 0;
        // Trace for type 1: the first icon gets shape_rect_checked_icon and the second gets
        // svg_rect_check_icon. For type 2, both get shape_rect_checked_icon.
        if (buyTypeFlags != 0) {
            firstTypeIconRes = buyTypeIsZero ? checkedIconRes : uncheckedIconRes;
            secondTypeIconRes = buyTypeIsOne ? checkedIconRes : uncheckedIconRes;
        }
        // Runs only when 0x80 is set. It sets a fixed title, corner radii of 40, 30 and 20, a
        // three-column grid and the click listeners, none of which depend on a variable.
        if ((dirtyFlags & 0x80L) != 0) {
            ActionBarAdapter.setTitle(this.actionBar, "会员中心");
            ViewBindingAdapter.setOnClickAnim(this.buyButton, mCallback10);
            ViewBindingAdapter.radius(this.buyButton, 40f);
            ViewBindingAdapter.radius(this.firstTypeLayout, 30f);
            ViewBindingAdapter.setOnClickAnim(this.firstTypeLayout, mCallback9);
            ViewBindingAdapter.radius(this.secondTypeLayout, 30f);
            ViewBindingAdapter.setOnClickAnim(this.secondTypeLayout, mCallback11);
            ViewBindingAdapter.radius(this.mboundView4, 30f);
            RecyclerViewBindAdapter.setGridLayoutManager(this.priceList, 3);
            ViewBindingAdapter.radius(this.priceList, 20f);
            // The agreement link uses throttleClick while the others use setOnClickAnim, so it is the
            // one view that ignores rapid repeat taps.
            ViewBindingAdapter.throttleClick(this.agreementLink, mCallback12, null);
        }
        // Both icons are set together, so at most one shows svg_rect_check_icon.
        if (buyTypeFlags != 0) {
            ImageViewBindingAdapter.setSrc(this.firstTypeIcon, firstTypeIconRes);
            ImageViewBindingAdapter.setSrc(this.secondTypeIcon, secondTypeIconRes);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, boundFieldNickname);
        }
        // Passes the item LiveData object itself, not its value, together with the diff, click and
        // bind callbacks read from priceVM above.
        if ((dirtyFlags & 0xa4L) != 0) {
            RecyclerViewBindAdapter.setItemDiffHandler(this.priceList, itemsData, itemBinder, diffItemHolder, diffContentHolder, itemClick, itemLongClick, intervalTime, itemBindViewHolder, itemChangePayload, itemChangeBindViewHolder);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // defaultHeadRes is passed in both resource slots. It is non-zero here because the
            // same 0x98 mask chose it.
            ImageViewBindingAdapter.loadCircleImage(this.userAvatar, boundFieldUserHead, defaultHeadRes, defaultHeadRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Second type layout: selects type 1.
            case 2: {
                // localize variables for thread safety
                // buyVM != null
                boolean buyVMJavaLangObjectNull = false;
                // buyVM
                BuyVM buyVM = this.buyVM;



                buyVMJavaLangObjectNull = (buyVM) != (null);
                if (buyVMJavaLangObjectNull) {


                    buyVM.clickType(1);
                }
                break;
            }
            // Agreement link: calls clickUrl on BuyVM.
            case 4: {
                // localize variables for thread safety
                // buyVM != null
                boolean buyVMJavaLangObjectNull = false;
                // buyVM
                BuyVM buyVM = this.buyVM;



                buyVMJavaLangObjectNull = (buyVM) != (null);
                if (buyVMJavaLangObjectNull) {


                    buyVM.clickUrl();
                }
                break;
            }
            // Buy button: needs both models. The member id is read from the price model at click
            // time, so a null priceVM makes the tap do nothing.
            case 3: {
                // localize variables for thread safety
                // priceVM
                PriceVM priceVM = this.priceVM;
                // buyVM != null
                boolean buyVMJavaLangObjectNull = false;
                // buyVM
                BuyVM buyVM = this.buyVM;



                buyVMJavaLangObjectNull = (buyVM) != (null);
                if (buyVMJavaLangObjectNull && priceVM != null) {

                    buyVM.clickBuy(priceVM.getAppMemberId());
                }
                break;
            }
            // First type layout: selects type 0.
            case 1: {
                // localize variables for thread safety
                // buyVM != null
                boolean buyVMJavaLangObjectNull = false;
                // buyVM
                BuyVM buyVM = this.buyVM;



                buyVMJavaLangObjectNull = (buyVM) != (null);
                if (buyVMJavaLangObjectNull) {


                    buyVM.clickType(0);
                }
                break;
            }
        }
    }
}
