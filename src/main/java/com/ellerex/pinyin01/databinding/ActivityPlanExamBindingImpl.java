/*
 * Creates the ActivityPlanExamBinding for an inflated layout. Thirteen ids map to slots 1 to 13,
 * mapBindings fills a 14-slot array from the view tree, and the constructor casts each slot to
 * TextView for the base class. There are no variables or observed fields, so only mDirtyFlags
 * changes. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it.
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

public class ActivityPlanExamBindingImpl extends ActivityPlanExamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order. option1 to option8 take the consecutive slots 3 to 10, so
        // optionN sits at N+2; for example, option5 sits at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spellView, 1);
        sViewsWithIds.put(R.id.voiceButton, 2);
        sViewsWithIds.put(R.id.option1, 3);
        sViewsWithIds.put(R.id.option2, 4);
        sViewsWithIds.put(R.id.option3, 5);
        sViewsWithIds.put(R.id.option4, 6);
        sViewsWithIds.put(R.id.option5, 7);
        sViewsWithIds.put(R.id.option6, 8);
        sViewsWithIds.put(R.id.option7, 9);
        sViewsWithIds.put(R.id.option8, 10);
        sViewsWithIds.put(R.id.previousButton, 11);
        sViewsWithIds.put(R.id.resultButton, 12);
        sViewsWithIds.put(R.id.nextButton, 13);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPlanExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root at 0 plus thirteen ids at 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityPlanExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nextButton, passed first, comes from slot 13. The eight options follow from slots 3 to
        // 10, and voiceButton is last from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, which has no id entry. Clearing its tag and calling
        // setRootTag attaches this binding to root before invalidateAll marks it dirty.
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
        // The check and the writes share this object's lock. Nonzero, including the -1 start
        // value, means pending.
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
        // Nothing is bound from expressions, so this step only sets the flag to 0 and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
