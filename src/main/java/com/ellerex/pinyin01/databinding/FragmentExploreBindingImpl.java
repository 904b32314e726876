/*
 * Concrete binding for the explore fragment layout. sViewsWithIds assigns view ids to slots,
 * mapBindings collects the views into a six-entry array, and the constructor casts each slot into
 * the superclass fields. A dirty-flag word guarded by synchronized blocks records whether a rebind
 * is outstanding: it is set at construction and on invalidateAll, and cleared by executeBindings.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 1 to 5 because slot 0 holds the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relClickHypy, 1);
        sViewsWithIds.put(R.id.imgTSSC, 2);
        sViewsWithIds.put(R.id.imgYESX, 3);
        sViewsWithIds.put(R.id.imgYeZs, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order: slot 5 (adLinearLayout) goes first and slot 1
        // (relClickHypy) goes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the data binding library can find the binding
        // from the view later.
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
        // Reports pending work while any dirty bit is set. Once executeBindings clears the word,
        // this returns false until the next invalidateAll.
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
