/*
 * Declares the fg_feed binding's view handles and its two bindable variables, FeedVM and
 * CommonUserVM. Subclasses store the variables in the protected fields and decide how changes
 * reach the views. The getters return whatever was last stored, or null before any set. inflate
 * and bind create the binding from the layout with the default component.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.base.view.vm.FeedVM;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.SettingItem;

public abstract class FgFeedBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar header;

  @NonNull
  public final AppCompatEditText itemContent;

  @NonNull
  public final FrameLayout itemSubmit;

  @NonNull
  public final SettingItem itemType;

  @NonNull
  public final AppCompatTextView sendButton;

  /**
   * The subclass's setVariable routes BR.viewModel to this field.
   */
  @Bindable
  protected FeedVM mFeedVM;

  @Bindable
  protected CommonUserVM mCommonUserVM;

  protected FgFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar header, AppCompatEditText itemContent, FrameLayout itemSubmit, SettingItem itemType,
      AppCompatTextView sendButton) {
    // _localFieldCount is the number of LiveData slots the subclass observes; the subclass passes
    // 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemContent = itemContent;
    this.itemSubmit = itemSubmit;
    this.itemType = itemType;
    this.sendButton = sendButton;
  }

  /**
   * Abstract so that the subclass can mark its dirty bit and notify; callers set the VM here
   * rather than writing mFeedVM.
   */
  public abstract void setFeedVM(@Nullable FeedVM feedVM);

  @Nullable
  public FeedVM getFeedVM() {
    return mFeedVM;
  }

  public abstract void setCommonUserVM(@Nullable CommonUserVM commonUserVM);

  @Nullable
  public CommonUserVM getCommonUserVM() {
    return mCommonUserVM;
  }

  @NonNull
  public static FgFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FgFeedBinding>inflateInternal(inflater, R.layout.fg_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FgFeedBinding bind(@NonNull View view) {
    return (FgFeedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fg_feed);
  }
}
