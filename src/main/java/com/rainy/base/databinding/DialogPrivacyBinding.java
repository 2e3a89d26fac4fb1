/*
 * Gives typed handles to the four text views of the dialog_privacy layout (title, info, agree and
 * refresh), so callers set text and clicks without looking views up. inflate creates the views,
 * and bind wraps a view already inflated from that layout. Both go through the default binding
 * component.
 */
package com.rainy.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogPrivacyAgree;

  @NonNull
  public final TextView tvDialogPrivacyInfo;

  @NonNull
  public final TextView tvDialogPrivacyRefresh;

  @NonNull
  public final TextView tvDialogPrivacyTitle;

  /**
   * The subclass finds the four views and passes them here. Each field is final, set once in this
   * constructor and never reassigned.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogPrivacyAgree, TextView tvDialogPrivacyInfo, TextView tvDialogPrivacyRefresh,
      TextView tvDialogPrivacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogPrivacyAgree = tvDialogPrivacyAgree;
    this.tvDialogPrivacyInfo = tvDialogPrivacyInfo;
    this.tvDialogPrivacyRefresh = tvDialogPrivacyRefresh;
    this.tvDialogPrivacyTitle = tvDialogPrivacyTitle;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return (DialogPrivacyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
  }
}
