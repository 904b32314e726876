/*
 * Creates the word foot binding from an inflated view. mapBindings walks the tree and places the
 * root in slot 0 and each id from the static table into its numbered slot of a twelve-entry array.
 * The three-argument constructor casts those slots into the base fields. The remaining methods
 * keep a single dirty flag that invalidateAll raises and executeBindings lowers, since nothing is
 * bound by expression.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xebz.pinyin.R;

public class ActivityWordFootBindingImpl extends ActivityWordFootBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11, so the array passed to the constructor must have 12
        // entries, the count used in the two-argument constructor.
        sViewsWithIds.put(R.id.tvClickmain, 1);
        sViewsWithIds.put(R.id.tvClickFruits, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.relRecyclerVegetable, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.relFruitsRecycler, 6);
        sViewsWithIds.put(R.id.mRecyclerViewFruits, 7);
        sViewsWithIds.put(R.id.cvPreviousPage, 8);
        sViewsWithIds.put(R.id.tvPage, 9);
        sViewsWithIds.put(R.id.cvNextPage, 10);
        sViewsWithIds.put(R.id.notDataHint, 11);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityWordFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven ids in sViewsWithIds; it must grow whenever an id slot is
        // added there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityWordFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: the first parameter, cvNextPage, takes slot 10, while tvClickmain, which
        // has slot 1, is passed second to last because the parameters follow alphabetical field
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value, including the initial -1, counts as pending. The check runs under
            // the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
