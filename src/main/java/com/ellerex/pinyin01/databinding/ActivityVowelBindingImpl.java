/*
 * Resolves thirteen views under a root into ActivityVowelBinding. The static table gives each id a
 * slot from 1 to 13, mapBindings fills a 14-slot array, and the constructor reorders the slots
 * into the parent's parameter order. After tagging the root, it queues a first rebind. Nothing is
 * bound, so each rebind only clears mDirtyFlags.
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

import com.xebz.pinyin.R;

public class ActivityVowelBindingImpl extends ActivityVowelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tone views occupy slots 6 to 9 in order, so tvTone1 is bindings[6] and tvTone4 is
        // bindings[9].
        sViewsWithIds.put(R.id.tvAlphabet, 1);
        sViewsWithIds.put(R.id.tvSpellText, 2);
        sViewsWithIds.put(R.id.tvText, 3);
        sViewsWithIds.put(R.id.tvSpellTone, 4);
        sViewsWithIds.put(R.id.layoutSpellTone, 5);
        sViewsWithIds.put(R.id.tvTone1, 6);
        sViewsWithIds.put(R.id.tvTone2, 7);
        sViewsWithIds.put(R.id.tvTone3, 8);
        sViewsWithIds.put(R.id.tvTone4, 9);
        sViewsWithIds.put(R.id.btnPrev, 10);
        sViewsWithIds.put(R.id.btnPlay, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.adContainer, 13);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityVowelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityVowelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in alphabetical field order, so the slot reads jump around:
        // adContainer from 13, then btnNext 12, btnPlay 11, btnPrev 10 and layoutSpellTone 5,
        // before the text views from 1 upward.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's mapping tag once the view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this keeps this write consistent with the locked reads in
                // hasPendingBindings and executeBindings.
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
        // No observables were registered, so no field change ever arrives to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
