/*
 * Builds the binding for dialog_privacy from a five-slot view array. Slots 0 to 2 are the root and
 * the views with binding expressions, and slots 3 and 4 are the title and info text views found by
 * id. The constructor clears the binding tags, tags the root and flags a first pass.
 * executeBindings then takes the dirty flags under the lock and, while bit 0x1 is set, gives the
 * agree view a radius and the refuse view a stroke.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

/**
 * Binding for dialog_privacy. It has no variables, and it styles the agree and refuse buttons
 * once.
 */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_dialog_privacy_title, 3);
    sViewsWithIds.put(R.id.tv_dialog_privacy_info, 4);
  }

  public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives the four TextViews in its own parameter order, which differs
    // from the slot order 1, 4, 2, 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The root is cast from slot 0 and has its tag cleared like the other bound views, and
    // setRootTag then tags it with this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDialogPrivacyAgree.setTag(null);
    this.tvDialogPrivacyRefresh.setTag(null);
    setRootTag(root);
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags together under the lock keeps an invalidateAll that runs
      // between the read and the reset from being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdapter.radius(this.tvDialogPrivacyAgree, 30.0f);
      // Stroke on the refuse button uses the two colour strings, radius 30 and width 1, as passed to
      // ViewBindingAdapter.stroke.
      ViewBindingAdapter.stroke(this.tvDialogPrivacyRefresh, "#ffffff", 30.0f, (int) 1, "#2E3038");
    }
  }
}
