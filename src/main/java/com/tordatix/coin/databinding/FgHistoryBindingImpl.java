/*
 * Binds the fg_history layout to a HistoryVM. Setting the model, or a change in either of its two
 * LiveData values, marks bits in mDirtyFlags, and executeBindings turns those bits into two
 * updates. The list path registers the model's data LiveData and passes it, with the item binder,
 * diff callbacks, click handlers and interval time, to RecyclerViewBindAdapter.setItemDiffHandler.
 * The empty path registers isEmpty and passes opposite flags for the animation and the list to
 * ViewBindingAdapter.gone. LiveData slots 0 and 1 reach onDataChanged and onEmptyChanged through
 * onFieldChange.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordatix.coin.BR;
import com.tordatix.coin.db.DwgDb;
import com.tordatix.coin.vm.HistoryVM;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.databinding.view.ViewBindingAdapter;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class FgHistoryBindingImpl extends FgHistoryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both null: all three views are found through layout tags, filling slots 0 to 2.
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 data changed, 0x2 empty changed, 0x4 model replaced, 0x8 full rebind. The -1 keeps
   * all bits set until the constructor runs invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FgHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  public FgHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 2 reserves two LiveData registration slots, 0 for data and 1 for isEmpty.
    super(bindingComponent, view, 2, (LottieAnimationView) bindings[1], (RecyclerView) bindings[2]);
    this.lottieView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough, because both masks tested in executeBindings, 0xd and 0xe, include
      // it.
      mDirtyFlags = 0x8L;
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
      setVm((HistoryVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HistoryVM Vm) {
    this.mVm = Vm;
    // ORs rather than assigns, so data or empty bits already pending are kept.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // After the notification a pass is scheduled; bit 0x4 is in both 0xd and 0xe, so both the list
    // path and the empty path run.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateLiveDataRegistration; any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((MutableLiveData<List<DwgDb>>) object, fieldId);
      case 1 :
        return onEmptyChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onDataChanged(MutableLiveData<List<DwgDb>> Data, int fieldId) {
    // Only BR._all is acted on; returning true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEmptyChanged(MutableLiveData<Boolean> Empty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryVM vm = mVm;
    ItemBinder vmItemBinder = null;
    Function3 vmItemChangePayload = null;
    MutableLiveData<List<DwgDb>> vmData = null;
    Function2 vmDiffContentHolder = null;
    Function2 vmItemClick = null;
    int vmIntervalTime = 0;
    Function2 vmDiffItemHolder = null;
    Function4 vmItemBindViewHolder = null;
    Function2 vmItemLongClick = null;
    Function5 vmItemChangeBindViewHolder = null;
    // the inverted empty flag hides the empty animation, the plain one hides the list
    boolean callGetVmIsEmptyGetValue = false;
    boolean vmIsEmptyGetValueBoolean = false;
    // 0xf is any bit, and the inner masks choose the path. Example: a data-only change sets 0x1,
    // which passes 0xd (0x8|0x4|0x1) but not 0xe (0x8|0x4|0x2), so only the adapter is rebound.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        // With a null model every value stays null or 0, and slot 0 is registered with null.
        if (vm != null) {
          vmItemBinder = vm.itemBinder();
          vmItemChangePayload = vm.getItemChangePayload();
          vmData = vm.getData();
          vmDiffContentHolder = vm.getDiffContentHolder();
          vmItemClick = vm.getItemClick();
          vmIntervalTime = vm.getIntervalTime();
          vmDiffItemHolder = vm.getDiffItemHolder();
          vmItemBindViewHolder = vm.getItemBindViewHolder();
          vmItemLongClick = vm.getItemLongClick();
          vmItemChangeBindViewHolder = vm.getItemChangeBindViewHolder();
        }

        // Re-registering on every list pass makes slot 0 follow the LiveData of whichever model is
        // current.
        updateLiveDataRegistration(0, vmData);

        if (vmData != null) {
          List<DwgDb> vmDataGetValue = vmData.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Boolean> vmIsEmpty = null;
        Boolean vmIsEmptyGetValue = null;

        if (vm != null) {
          vmIsEmpty = vm.isEmpty();
        }

        updateLiveDataRegistration(1, vmIsEmpty);

        if (vmIsEmpty != null) {
          vmIsEmptyGetValue = vmIsEmpty.getValue();
        }
        // safeUnbox turns a null or unset value into false; with no model, lottieView then
        // receives true and recyclerView false.
        vmIsEmptyGetValueBoolean = ViewDataBinding.safeUnbox(vmIsEmptyGetValue);
        callGetVmIsEmptyGetValue = !vmIsEmptyGetValueBoolean;
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindingAdapter.gone(this.lottieView, callGetVmIsEmptyGetValue);
      ViewBindingAdapter.gone(this.recyclerView, vmIsEmptyGetValueBoolean);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // vmData is passed as the LiveData itself, not its current value, and only when a bit in
      // mask 0xd was set.
      RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, vmData, vmItemBinder, vmDiffItemHolder, vmDiffContentHolder, vmItemClick, vmItemLongClick, vmIntervalTime, vmItemBindViewHolder, vmItemChangePayload, vmItemChangeBindViewHolder);
    }
  }
}
