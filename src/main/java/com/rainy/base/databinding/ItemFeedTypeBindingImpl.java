/*
 * Writes the row's text from the FeedDto on the binding pass that follows setFeedDto or
 * invalidateAll. This class observes nothing inside the DTO, so a new text needs another set.
 */
package com.rainy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rainy.base.BR;
import com.tordatix.base.view.dto.FeedDto;

/**
 * Binds one feedback type row: the root text is feedDto.desc (BR 3).
 */
public class ItemFeedTypeBindingImpl extends ItemFeedTypeBinding {

  @NonNull
  public final AppCompatTextView mboundView0;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFeedTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public ItemFeedTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (AppCompatTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and 0x1 marks a new FeedDto; the mask 0x3 in executeBindings
      // covers both.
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
    // Only BR.feedDto (3) is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.feedDto == variableId) {
      setFeedDto((FeedDto) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFeedDto(@Nullable FeedDto FeedDto) {
    this.mFeedDto = FeedDto;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.feedDto);
    // requestRebind schedules executeBindings rather than running it, so several sets before the
    // next frame bind only once.
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    FeedDto feedDto = mFeedDto;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null FeedDto sets null text, which leaves the row empty.
      TextViewBindingAdapter.setText(this.mboundView0, feedDto != null ? feedDto.getDesc() : null);
    }
  }
}
