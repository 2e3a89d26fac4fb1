/*
 * Concrete dialog_free_ad binding that finds five views and, on its first binding pass, styles
 * three of them through ViewBindingAdapter. These are a two-color top-to-bottom background on the
 * inner layout, a stroke on tvAd and a radius on tvBuy, each using 30.0f. Bit 0x1 is the only
 * dirty bit: invalidateAll sets it and executeBindings clears it before applying the styles.
 */
package com.tordatix.coin.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class DialogFreeAdBindingImpl extends DialogFreeAdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only img is found by id, in slot 4; slots 0 to 3 come from the layout's own binding tags.
    sViewsWithIds.put(R.id.img, 4);
  }
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
  @NonNull
  public final FrameLayout mboundView0;

  public DialogFreeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has five slots: 0 and 1 for the two containers, 2 and 3 for the text views, and 4
    // for img.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogFreeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is tvAd and slot 2 is tvBuy, the reverse of their field order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    // tvAd and tvBuy have their tags cleared after being assigned in super, while img, being
    // id-mapped, keeps its tag.
    this.tvAd.setTag(null);
    this.tvBuy.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      // There are no variables, yet any id returns true and nothing is stored.
      return variableSet;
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
    if ((dirtyFlags & 0x1L) != 0) {
      // The two color strings and the TOP_BOTTOM orientation are passed together with a 30.0f
      // value that matches the radius used elsewhere in this dialog.
      ViewBindingAdapter.setBgColors(this.mboundView1, "#FDEFCC", "#FFFFFD", GradientDrawable.Orientation.TOP_BOTTOM, 30.0f);
      // The first argument is null; the remaining ones are 30.0f, 1 and a color string.
      ViewBindingAdapter.stroke(this.tvAd, null, 30.0f, 1, "#FED289");
      ViewBindingAdapter.radius(this.tvBuy, 30.0f);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
