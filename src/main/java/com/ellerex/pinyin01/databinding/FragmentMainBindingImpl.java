/*
 * Builds a FragmentMainBinding from an inflated view. mapBindings uses the static table to put the
 * root in slot 0 and twenty-four id views in slots 1 to 24. The three-argument constructor then
 * casts each slot to the field with the matching name. With no bound expressions, the rest of the
 * class only tracks a dirty flag that invalidateAll sets and executeBindings clears.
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

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homePage, 1);
        sViewsWithIds.put(R.id.plan, 2);
        sViewsWithIds.put(R.id.wordBook, 3);
        sViewsWithIds.put(R.id.search, 4);
        // Items get consecutive slots, item N in slot N + 5, so item0 is slot 5 and item15 is slot
        // 20.
        sViewsWithIds.put(R.id.item0, 5);
        sViewsWithIds.put(R.id.item1, 6);
        sViewsWithIds.put(R.id.item2, 7);
        sViewsWithIds.put(R.id.item3, 8);
        sViewsWithIds.put(R.id.item4, 9);
        sViewsWithIds.put(R.id.item5, 10);
        sViewsWithIds.put(R.id.item6, 11);
        sViewsWithIds.put(R.id.item7, 12);
        sViewsWithIds.put(R.id.item8, 13);
        sViewsWithIds.put(R.id.item9, 14);
        sViewsWithIds.put(R.id.item10, 15);
        sViewsWithIds.put(R.id.item11, 16);
        sViewsWithIds.put(R.id.item12, 17);
        sViewsWithIds.put(R.id.item13, 18);
        sViewsWithIds.put(R.id.item14, 19);
        sViewsWithIds.put(R.id.item15, 20);
        sViewsWithIds.put(R.id.prevPage, 21);
        sViewsWithIds.put(R.id.pageText, 22);
        sViewsWithIds.put(R.id.nextPage, 23);
        // The ad layout takes the last slot, 24, which is why the array needs 25 entries.
        sViewsWithIds.put(R.id.adLinearLayout, 24);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is slot 0 plus the 24 ids above; it must be at least the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical by field, so the slots jump around: item1 is slot 6 but
        // is followed by item10 in slot 15, then after item15 comes item2 in slot 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[24]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so it can
        // be looked up from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, so setting a variable has no effect on the
        // views.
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
