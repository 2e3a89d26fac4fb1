/*
 * Declares the price card's four text views and the bindable PriceDTO for item_price. The setter
 * is abstract, and the getter only returns the stored field. inflate and bind both use the default
 * binding component, and bind casts its result, so it expects the root view of item_price.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.base.view.dto.PriceDTO;
import com.tordatix.coin.R;

public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView angle;

  @NonNull
  public final TextView both;

  @NonNull
  public final TextView oriPrice;

  @NonNull
  public final TextView realPrice;

  /**
   * Stays null until setItemPrice is called on the concrete binding.
   */
  @Bindable
  protected PriceDTO mItemPrice;

  protected ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView angle, TextView both, TextView oriPrice, TextView realPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angle = angle;
    this.both = both;
    this.oriPrice = oriPrice;
    this.realPrice = realPrice;
  }

  public abstract void setItemPrice(@Nullable PriceDTO itemPrice);

  @Nullable
  public PriceDTO getItemPrice() {
    return mItemPrice;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Calls inflateInternal directly with the default component; no overload here takes a
    // component.
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPriceBinding bind(@NonNull View view) {
    return (ItemPriceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_price);
  }
}
