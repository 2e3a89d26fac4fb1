/*
 * Abstract binding for item_feed_type that carries one FeedDto. The subclass implements setFeedDto
 * to store it and schedule a rebind. getFeedDto returns the last value set, or null before any.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.dto.FeedDto;

public abstract class ItemFeedTypeBinding extends ViewDataBinding {
  @Bindable
  protected FeedDto mFeedDto;

  /**
   * No LiveData is observed, so the subclass passes 0 slots.
   */
  protected ItemFeedTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeedDto(@Nullable FeedDto feedDto);

  @Nullable
  public FeedDto getFeedDto() {
    return mFeedDto;
  }

  @NonNull
  public static ItemFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFeedTypeBinding>inflateInternal(inflater, R.layout.item_feed_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
