/*
 * Builds the variable-free binding for dialog_feed_type. The constructor maps the inflated views
 * into a seven-slot array, passes the typed views to the abstract base and schedules a first bind
 * pass. executeBindings takes and clears the dirty flags under the lock, and while bit 0x1 is set
 * it applies fixed corner radii of 70, 30 and 40 to three views.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.SWheelView;

public class DialogFeedTypeBindingImpl extends DialogFeedTypeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final View mboundView1;

  @NonNull
  public final View mboundView2;

  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;

    // Views that need a field but have no binding expression are found by id. Slots 4, 5 and 6 are
    // their places in the array that mapBindings returns, after slots 0 to 3 used by the bound
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.wheelview, 5);
    sViewsWithIds.put(R.id.tv_sure, 6);
  }

  public DialogFeedTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the length of the bindings array, one slot for each mapped view from 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogFeedTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (SWheelView) bindings[5]
        );
    // The bound views have their tags cleared after mapping, and setRootTag then tags the root
    // with this binding.
    this.flDel.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.linearLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets the dirty bit, so the first executeBindings applies the radii.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding reads, and it marks the constant radius bindings as
      // due.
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
      // Copying and clearing the flags inside the lock means that a flag raised while the views
      // below are updated sets a fresh bit rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdapter.radius(this.flDel, 70.0f);
      ViewBindingAdapter.radius(this.mboundView1, 30.0f);
      ViewBindingAdapter.radius(this.mboundView2, 40.0f);
    }
  }
}
