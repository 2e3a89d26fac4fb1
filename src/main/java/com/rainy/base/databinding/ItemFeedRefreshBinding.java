/*
 * Base type for the item_feed_refresh layout. It exposes no views or variables, and inflate builds
 * the row and its binding with the default component.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

public abstract class ItemFeedRefreshBinding extends ViewDataBinding {
  /**
   * Passes the slot count through unchanged; the subclass gives 0.
   */
  protected ItemFeedRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFeedRefreshBinding>inflateInternal(inflater, R.layout.item_feed_refresh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
