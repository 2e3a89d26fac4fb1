/*
 * Abstract binding for the fg_history layout that holds the LottieAnimationView and RecyclerView
 * from that layout and a bindable HistoryVM, leaving setVm to the generated subclass. Each static
 * factory reduces to inflateInternal or bind with R.layout.fg_history, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.HistoryVM;

public abstract class FgHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getVm returns this as last stored; in the subclass, setVm also marks the bindings dirty and
   * schedules a pass.
   */
  @Bindable
  public HistoryVM mVm;

  public FgHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable HistoryVM vm);

  @Nullable
  public HistoryVM getVm() {
    return mVm;
  }

  @NonNull
  public static FgHistoryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgHistoryBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgHistoryBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater does; root may
    // be null.
    return inflateInternal(inflater, R.layout.fg_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FgHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return inflateInternal(inflater, R.layout.fg_history, null, false, component);
  }

  public static FgHistoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHistoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing fg_history view tree rather than inflating one; the result is cast to this
    // type.
    return (FgHistoryBinding)bind(component, view, R.layout.fg_history);
  }
}
