/*
 * Declares the binding surface for the item_cad_cache layout: two views handed in by a subclass
 * constructor, and a DwgDb variable read with getDb and written with the abstract setDb. Every
 * inflate overload without a component forwards to a deprecated one using DataBindingUtil's
 * default component, which inflates R.layout.item_cad_cache through
 * ViewDataBinding.inflateInternal. The bind pair does the same through ViewDataBinding.bind.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.db.DwgDb;

/**
 * Binding for the item_cad_cache layout, exposing its share button, title and one DwgDb variable.
 */
public abstract class ItemCadCacheBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final AppCompatTextView timeText;

  @Bindable
  public DwgDb mDb;

  public ItemCadCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageShare, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageShare = imageShare;
    this.timeText = timeText;
  }

  public abstract void setDb(@Nullable DwgDb db);

  @Nullable
  public DwgDb getDb() {
    return mDb;
  }

  @NonNull
  public static ItemCadCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCadCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cad_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCadCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCadCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cad_cache, null, false, component);
  }

  public static ItemCadCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCadCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view; the result is then
    // cast to this type.
    return (ItemCadCacheBinding) ViewDataBinding.bind(component, view, R.layout.item_cad_cache);
  }
}
