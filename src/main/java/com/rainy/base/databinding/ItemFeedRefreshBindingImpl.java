/*
 * Meets the binding contract for a layout with nothing to bind. Every variable id and field change
 * is refused, and a binding pass only clears the pending bit.
 */
package com.rainy.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_feed_refresh: a static loading row without variables.
 */
public class ItemFeedRefreshBindingImpl extends ItemFeedRefreshBinding {

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFeedRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 view is mapped: the root, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public ItemFeedRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough. After the first executeBindings, hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // false tells the caller that this layout uses no variable with that id.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
