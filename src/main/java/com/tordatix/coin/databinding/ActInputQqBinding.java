/*
 * Exposes the views of the act_input_qq layout, an action bar, two scroll views and two frames,
 * and offers factories that inflate that layout or bind an already inflated view. Each public
 * overload passes the default DataBindingComponent to a deprecated overload, which hands
 * R.layout.act_input_qq to ViewDataBinding. No view-model setters are declared, so the binding
 * carries only view references.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.ui.view.ActionBar;

public abstract class ActInputQqBinding extends ViewDataBinding {
    @NonNull
    public final ActionBar actionBar;
    @NonNull
    public final ScrollView adScroll1;
    @NonNull
    public final ScrollView adScroll2;
    @NonNull
    public final FrameLayout adFrame3;
    @NonNull
    public final FrameLayout roundedFrame;

    /**
     * The views arrive already located by the subclass. _localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    public ActInputQqBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar,
                                ScrollView adScroll1, ScrollView adScroll2, FrameLayout adFrame3,
                                FrameLayout roundedFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.adScroll1 = adScroll1;
        this.adScroll2 = adScroll2;
        this.adFrame3 = adFrame3;
        this.roundedFrame = roundedFrame;
    }

    @NonNull
    public static ActInputQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a
     * hierarchy itself.
     */
    @NonNull
    public static ActInputQqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from act_input_qq, using the default component.
     */
    public static ActInputQqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActInputQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // root may be null. When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_input_qq, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActInputQqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_input_qq, null, false, component);
    }

    @Deprecated
    public static ActInputQqBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActInputQqBinding)bind(component, view, R.layout.act_input_qq);
    }
}
