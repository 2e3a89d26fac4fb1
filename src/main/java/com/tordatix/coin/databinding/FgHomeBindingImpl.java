/*
 * Binds the fg_home layout. It finds the banner, three image views and a frame by id and keeps the
 * root LinearLayoutCompat. On the first binding pass it passes two color strings, TOP_BOTTOM
 * orientation and 0.0f for the root to ViewBindingAdapter.setBgColors. No variables or observed
 * fields exist, so only invalidateAll ever sets a dirty bit.
 */
package com.tordatix.coin.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.youth.banner.Banner;

public class FgHomeBindingImpl extends FgHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids fill slots 1 to 5; slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.img_local, 2);
    sViewsWithIds.put(R.id.img_qq, 3);
    sViewsWithIds.put(R.id.img_wx, 4);
    sViewsWithIds.put(R.id.fl, 5);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FgHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  public FgHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 5 (R.id.fl) goes
    // second, and slots 2 to 4 come after it.
    super(bindingComponent, view, 0, (Banner) bindings[1], (FrameLayout) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // No variables are declared; any id is reported as set and the value is ignored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock so that an invalidateAll arriving later is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Same fixed color strings and orientation as the fg_cad root, passed only when bit 0x1 from
      // invalidateAll is set.
      ViewBindingAdapter.setBgColors(this.rootLayout, "#AEE0FA", "#BFBCBC", GradientDrawable.Orientation.TOP_BOTTOM, 0.0f);
    }
  }
}
