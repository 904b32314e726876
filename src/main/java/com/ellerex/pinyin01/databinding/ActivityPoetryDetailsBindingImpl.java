/*
 * Finds the poetry details views once, when the binding is built, and passes them up to
 * ActivityPoetryDetailsBinding. A static id-to-slot table drives the lookup, the constructor casts
 * each slot to its field type, and mDirtyFlags records whether a rebind is pending. No variables
 * or observable fields are bound, so a rebind only clears that flag.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerex.pinyin01.view.SpellTextViews;
import com.xebz.pinyin.R;

public class ActivityPoetryDetailsBindingImpl extends ActivityPoetryDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameView, 1);
        sViewsWithIds.put(R.id.dynastyAndAuthorView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.previousButton, 4);
        sViewsWithIds.put(R.id.voiceButton, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
        sViewsWithIds.put(R.id.adLinearLayout, 7);
    }

    /**
     * Starts with every bit set. Afterwards only bit 0x1 is used: invalidateAll sets it and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPoetryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the highest slot in sViewsWithIds, so 7 plus 1
        // gives 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityPoetryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the table's numbers, not by argument order. For example,
        // adLinearLayout was put at 7, so bindings[7] fills the first view parameter. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (SpellTextViews) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for slot mapping, now that the view has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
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
