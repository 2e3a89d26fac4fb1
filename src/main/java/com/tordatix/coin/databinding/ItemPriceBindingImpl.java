/*
 * Fills one price card from a PriceDTO, finding all six views by their binding tags because no
 * view ids are mapped. setItemPrice stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings then writes the corner text, the member name and both prices, and sets the card
 * border from the selected state.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordatix.base.view.dto.PriceDTO;
import com.tordatix.coin.BR;
import com.tordatix.databinding.view.ViewBindingAdapter;

/**
 * Binds one price card of item_price to BR.itemPrice; the selected card gets a gold stroke.
 */
public class ItemPriceBindingImpl extends ItemPriceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final FrameLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: 0 is the root FrameLayout and 1 the inner LinearLayout, and 2 to 5 are
    // both, realPrice, oriPrice and angle, as the cast order below shows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clearing the tags removes the binding markers from the inflated views once each view is
    // captured.
    this.angle.setTag(null);
    this.both.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.oriPrice.setTag(null);
    this.realPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2; the 0x3 mask in executeBindings treats it the same as a new item, so
      // everything is rewritten.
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
    boolean variableSet = true;
    if (BR.itemPrice == variableId) {
      setItemPrice((PriceDTO) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemPrice(@Nullable PriceDTO ItemPrice) {
    this.mItemPrice = ItemPrice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemPrice);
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
    PriceDTO itemPrice = mItemPrice;
    String memberName = null;
    String angleInfo = null;
    String oriPriceText = null;
    String realPriceText = null;
    boolean isSelect = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, every string stays null and isSelect stays false, so the texts are
      // cleared and the border value passed is 0.
      if (itemPrice != null) {
        memberName = itemPrice.getMemberName();
        angleInfo = itemPrice.getAngleInfo();
        // Prices are divided by 100 as floats, so 1990 shows as 19.9 and 2500 shows as 25.0.
        oriPriceText = String.valueOf(itemPrice.getOriPrice() / 100f);
        realPriceText = String.valueOf(itemPrice.getRealPrice() / 100f);
        isSelect = itemPrice.isSelect();
      }
      TextViewBindingAdapter.setText(this.angle, angleInfo);
      TextViewBindingAdapter.setText(this.both, memberName);
      TextViewBindingAdapter.setText(this.oriPrice, oriPriceText);
      TextViewBindingAdapter.setText(this.realPrice, realPriceText);
      // The value after 10.0f is 2 for the selected card and 0 otherwise, so PriceVM's click
      // toggling moves the border from one card to another.
      ViewBindingAdapter.stroke(this.mboundView1, "#FF2A2A35", 10.0f, isSelect ? 2 : 0, "#FFF7D8A8");
    }
  }
}
