/*
 * Holds typed references to the views of the act_buy layout and to the three view models bound to
 * it, and offers factories that inflate that layout or bind an existing view. Each public inflate
 * and bind overload passes the default DataBindingComponent to a deprecated overload, which hands
 * R.layout.act_buy to ViewDataBinding. The setters for priceVM, buyVM and userVM are abstract, so
 * a subclass decides how storing a model schedules view updates. The getters just return the
 * stored field.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;
import com.tordatix.ui.view.ActionBar;

public abstract class ActBuyBinding extends ViewDataBinding {
    @NonNull
    public final ActionBar actionBar;
    @NonNull
    public final FrameLayout buyButton;
    @NonNull
    public final ImageView firstTypeIcon;
    @NonNull
    public final ImageView secondTypeIcon;
    @NonNull
    public final LinearLayout firstTypeLayout;
    @NonNull
    public final LinearLayout secondTypeLayout;
    @NonNull
    public final RecyclerView priceList;
    @NonNull
    public final AppCompatTextView agreementLink;
    @NonNull
    public final AppCompatImageView userAvatar;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    /**
     * Stays null until setPriceVM is called. getPriceVM returns it as it is, and null is a valid
     * value.
     */
    @Bindable
    public RyPriceVM priceVM;
    @Bindable
    public BuyVM buyVM;
    @Bindable
    public CommonUserVM userVM;

    /**
     * Receives views the subclass has already located and stores them. _localFieldCount tells the
     * base class how many observable fields the subclass will watch.
     */
    public ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar,
                            FrameLayout buyButton, ImageView firstTypeIcon, ImageView secondTypeIcon,
                            LinearLayout firstTypeLayout, LinearLayout secondTypeLayout, RecyclerView priceList,
                            AppCompatTextView agreementLink, AppCompatImageView userAvatar, View leftView,
                            View rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buyButton = buyButton;
        this.firstTypeIcon = firstTypeIcon;
        this.secondTypeIcon = secondTypeIcon;
        this.firstTypeLayout = firstTypeLayout;
        this.secondTypeLayout = secondTypeLayout;
        this.priceList = priceList;
        this.agreementLink = agreementLink;
        this.userAvatar = userAvatar;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when it is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place binding.getRoot() in
     * a hierarchy itself.
     */
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from act_buy, using the default component.
     */
    public static ActBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActBuyBinding>inflateInternal(inflater, R.layout.act_buy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActBuyBinding>inflateInternal(inflater, R.layout.act_buy, null, false, component);
    }

    @Deprecated
    public static ActBuyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActBuyBinding)bind(component, view, R.layout.act_buy);
    }

    /**
     * Implementations store the model and schedule a rebind. Passing null clears it.
     */
    public abstract void setPriceVM(@Nullable RyPriceVM priceVM);

    @Nullable
    public RyPriceVM getPriceVM() {
        return priceVM;
    }

    public abstract void setBuyVM(@Nullable BuyVM buyVM);

    @Nullable
    public BuyVM getBuyVM() {
        return buyVM;
    }

    public abstract void setUserVM(@Nullable CommonUserVM userVM);

    @Nullable
    public CommonUserVM getUserVM() {
        return userVM;
    }
}
