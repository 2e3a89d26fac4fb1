/*
 * Binds the fg_cad layout. It finds the tab layout and pager by id and keeps the root
 * LinearLayoutCompat. On the first binding pass it passes two color strings, TOP_BOTTOM
 * orientation and 0.0f for the root to ViewBindingAdapter.setBgColors. A CadVM can be stored
 * through setVariable or setVm, but executeBindings never reads it; bit 0x2 from invalidateAll is
 * the only bit tested.
 */
package com.tordatix.coin.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordatix.coin.BR;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.CadVM;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class FgCadBindingImpl extends FgCadBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the id R.id.viewPage fills slot 2, which the parent stores as viewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPage, 2);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FgCadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  public FgCadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind bit; bit 0x1 is neither set nor tested anywhere in this class.
      mDirtyFlags = 0x2L;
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
    // Any other id is rejected with false.
    if (BR.viewModel == variableId) {
      setVm((CadVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CadVM Vm) {
    // Only stores the model: no dirty bit is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so that an invalidateAll from another thread lands in the
    // next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Colors, orientation and 0.0f are fixed literals, so every full rebind passes the same
      // background values.
      ViewBindingAdapter.setBgColors(this.rootLayout, "#AEE0FA", "#BFBCBC", GradientDrawable.Orientation.TOP_BOTTOM, 0.0f);
    }
  }
}
