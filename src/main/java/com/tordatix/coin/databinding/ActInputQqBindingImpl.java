/*
 * Finds the act_input_qq views and, when bit 0x1 is set, gives one frame and three linear layouts
 * rounded corners. Nothing else is ever bound. Only invalidateAll sets that bit, once from the
 * constructor, because there are no variables or observed fields to set it.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;

public class ActInputQqBindingImpl extends ActInputQqBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 8 hold the action bar and the three ad views, found by id. Slots 0 to 4 hold the
     * bound views, found by layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final LinearLayoutCompat mboundView1;
    @NonNull
    public final LinearLayoutCompat mboundView2;
    @NonNull
    public final LinearLayoutCompat mboundView3;
    /**
     * Starts with every bit set, so hasPendingBindings is true before invalidateAll narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.ad_1, 6);
        sViewsWithIds.put(R.id.ad_2, 7);
        sViewsWithIds.put(R.id.ad_3, 8);
    }

    public ActInputQqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots from root, as laid out in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActInputQqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields, so nothing in this binding is observed.
        super(bindingComponent, root, 0
                , (ActionBar) bindings[5]
                , (ScrollView) bindings[6]
                , (ScrollView) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[4]
        );
        // Tags are cleared on the tagged views. The id-only views in slots 5 to 8 are left
        // untouched.
        this.roundedFrame.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets 0x1 so the radius pass runs on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no LiveData is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a later run without a new
            // invalidateAll does no work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Radius 20 for the rounded frame and 30 for the three inner layouts, applied only in
            // the 0x1 pass.
            ViewBindingAdapter.radius(this.roundedFrame, 20f);
            ViewBindingAdapter.radius(this.mboundView1, 30f);
            ViewBindingAdapter.radius(this.mboundView2, 30f);
            ViewBindingAdapter.radius(this.mboundView3, 30f);
        }
    }
}
