/*
 * Concrete binding for act_input_wx that locates its views once at construction and, on its first
 * binding pass, sets corner radii on four of them through ViewBindingAdapter. The root-only
 * constructor has mapBindings fill a nine-slot array, using sViewsWithIds for the views found by
 * id. The array constructor hands slots 4 to 8 to the parent's fields and keeps slots 0 to 3 as
 * mboundView fields. The single dirty bit 0x1 links invalidateAll, hasPendingBindings and
 * executeBindings; no variable or observed field sets any other bit.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class ActInputWxBindingImpl extends ActInputWxBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.action_bar, 5);
    sViewsWithIds.put(R.id.ad_1, 6);
    sViewsWithIds.put(R.id.ad_2, 7);
    sViewsWithIds.put(R.id.ad_3, 8);
  }
  @NonNull
  public final LinearLayoutCompat mboundView0;
  @NonNull
  public final LinearLayoutCompat mboundView1;
  @NonNull
  public final LinearLayoutCompat mboundView2;
  @NonNull
  public final LinearLayoutCompat mboundView3;

  public ActInputWxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length: slots 0 to 3 hold the LinearLayoutCompat views, slot 4 holds
    // roundedFrame, and slots 5 to 8 hold the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActInputWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tordatix.ui.view.ActionBar) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.ScrollView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        );
    // Tags are cleared only after the views are cast into fields; the id-mapped views in slots 5
    // to 8 keep their tags.
    this.roundedFrame.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Called last, so the first binding pass sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites rather than ORs, replacing the all-ones starting value with the one bit
      // executeBindings tests.
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the same lock means a concurrent invalidateAll either lands
      // before the read and is handled in this pass, or lands after it and leaves the bit set for
      // a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Only the rounded frame gets 20 here, and the three inner layouts get 30; mboundView0 gets
      // no radius.
      ViewBindingAdapter.radius(this.roundedFrame, 20.0f);
      ViewBindingAdapter.radius(this.mboundView1, 30.0f);
      ViewBindingAdapter.radius(this.mboundView2, 30.0f);
      ViewBindingAdapter.radius(this.mboundView3, 30.0f);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
