/*
 * Keeps fg_feed in step with a FeedVM in both directions. executeBindings pushes the picked type's
 * description and the content text into the views, and the text watcher pushes edits back into
 * feedContent. Bits set by setters and LiveData changes choose which views are rewritten.
 * Constants, the back action and the click handlers are installed on a full rebind only. Taps on
 * the type row and the send button come back through _internalCallbackOnClick.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.BR;
import com.rainy.base.R;
import com.tordatix.base.view.dto.FeedDto;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.base.view.vm.FeedVM;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

import callback.OnClickListener;
import kotlin.Unit;

/**
 * Binds fg_feed to FeedVM: the picked type, the content (two-way), the type picker, submit and
 * back. LiveData slots: 0 feedType, 1 feedContent. Dirty bits: 0x1 feedType, 0x2 feedContent, 0x4
 * feedVM replaced, 0x8 commonUserVM replaced, 0x10 full rebind.
 */
public class FgFeedBindingImpl extends FgFeedBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // item_submit has an id but no expression; it lands at index 5.
    sViewsWithIds.put(R.id.item_submit, 5);
  }

  /**
   * The root layout at index 0, held here because the superclass takes no root field.
   */
  @NonNull
  public final LinearLayoutCompat mboundView0;

  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;

  /**
   * Runs on each text change of itemContent and writes the text into feedContent. With no VM or no
   * LiveData, the edit stays in the view only.
   */
  public InverseBindingListener itemContentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of feedVM.feedContent.value
      String text = TextViewBindingAdapter.getTextString(itemContent);
      FeedVM feedVM = mFeedVM;
      if (feedVM != null && feedVM.getFeedContent() != null) {
        // setValue notifies slot 1, so onFieldChange sets bit 0x2 and the next pass rewrites
        // itemContent with this same text.
        feedVM.getFeedContent().setValue(text);
      }
    }
  };

  public long mDirtyFlags = 0xffffffffffffffffL;

  public FgFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 views are mapped, at indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FgFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed slots: feedType and feedContent.
    super(bindingComponent, root, 2
        , (ActionBar) bindings[1]
        , (AppCompatEditText) bindings[3]
        , (FrameLayout) bindings[5]
        , (SettingItem) bindings[2]
        , (AppCompatTextView) bindings[4]
        );
    this.header.setTag(null);
    this.itemContent.setTag(null);
    this.itemType.setTag(null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.sendButton.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone selects every branch of executeBindings, since each mask includes it.
      mDirtyFlags = 0x10L;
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
    // BR.viewModel selects FeedVM and BR.userVM selects CommonUserVM. Any other id returns false,
    // so the caller knows the variable was not taken.
    if (BR.viewModel == variableId) {
      setFeedVM((FeedVM) variable);
    }
    else if (BR.userVM == variableId) {
      setCommonUserVM((CommonUserVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFeedVM(@Nullable FeedVM FeedVM) {
    this.mFeedVM = FeedVM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setCommonUserVM(@Nullable CommonUserVM CommonUserVM) {
    this.mCommonUserVM = CommonUserVM;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.userVM);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes on slots 0 and 1 count. For example, a new feedType value sets 1 <<
    // 0 = 0x1.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together under the lock keeps any change made during this
      // pass set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedVM feedVM = mFeedVM;
    String feedTypeDesc = null;
    String feedContent = null;
    // 0x15 = type 0x1 + feedVM 0x4 + full 0x10.
    if ((dirtyFlags & 0x15L) != 0) {
      MutableLiveData<FeedDto> feedTypeLive = feedVM != null ? feedVM.getFeedType() : null;
      updateLiveDataRegistration(0, feedTypeLive);
      FeedDto feedType = feedTypeLive != null ? feedTypeLive.getValue() : null;
      // With no VM, no LiveData or no value, the row shows the 请选择 placeholder instead of a
      // description.
      feedTypeDesc = feedType != null ? feedType.getDesc() : "请选择";
    }
    if ((dirtyFlags & 0x16L) != 0) {
      MutableLiveData<String> feedContentLive = feedVM != null ? feedVM.getFeedContent() : null;
      updateLiveDataRegistration(1, feedContentLive);
      feedContent = feedContentLive != null ? feedContentLive.getValue() : null;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      ActionBarAdapter.setTitle(this.header, "意见反馈");
      // The lambda reads mFeedVM when back is pressed, so a VM set after this bind is still used.
      // It returns Unit to satisfy the Kotlin function type.
      ActionBarAdapter.setBack(this.header, () -> {
        FeedVM vm = mFeedVM;
        if (vm != null) {
          vm.clickBack();
        }
        return Unit.INSTANCE;
      });
      SettingItemAdapter.setTitle(this.itemType, "反馈类型");
      SettingItemAdapter.setIconNext(this.itemType, R.drawable.ic_setting_item_right);
      ViewBindingAdapter.throttleClick(this.itemType, mCallback1, null);
      ViewBindingAdapter.radius(this.itemContent, 10.0f);
      // Hooks the inverse listener into text changes; the three null arguments add no other
      // callbacks.
      TextViewBindingAdapter.setTextWatcher(this.itemContent, null, null, null, itemContentandroidTextAttrChanged);
      ViewBindingAdapter.radius(this.sendButton, 30.0f);
      ViewBindingAdapter.throttleClick(this.sendButton, mCallback2, null);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      SettingItemAdapter.setDetail(this.itemType, feedTypeDesc);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      TextViewBindingAdapter.setText(this.itemContent, feedContent);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the VM at click time, so a tap with no VM set does nothing. Id 1 is the type row and
    // id 2 the send button.
    FeedVM feedVM = mFeedVM;
    if (feedVM == null) {
      return;
    }
    if (sourceId == 1) {
      feedVM.clickSelectType();
    } else if (sourceId == 2) {
      feedVM.clickSubmit();
    }
  }
}
