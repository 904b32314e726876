/*
 * Concrete binding for a fragment layout rooted in a NestedScrollView. The static table assigns 51
 * view ids to slots 1 to 51, mapBindings gathers the views into a 52-entry array with the root at
 * slot 0, and the constructor casts every slot into the superclass constructor. No variables or
 * observed fields exist, so the only state is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;

public class FragmentFoodBindingImpl extends FragmentFoodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 26 hold linSzb, linJh, tvClickmain and ids ending in Fruits. Slots 27 to 50
        // hold ids without that suffix.
        sViewsWithIds.put(R.id.linSzb, 1);
        sViewsWithIds.put(R.id.linJh, 2);
        sViewsWithIds.put(R.id.tvClickmain, 3);
        sViewsWithIds.put(R.id.tvClickFruits, 4);
        sViewsWithIds.put(R.id.linFruits, 5);
        // Each cell takes three consecutive slots cast to LinearLayout, ImageView and TextView.
        // For example, tv1ClicksFruits is 6, img1Fruits is 7 and tv1Fruits is 8.
        sViewsWithIds.put(R.id.tv1ClicksFruits, 6);
        sViewsWithIds.put(R.id.img1Fruits, 7);
        sViewsWithIds.put(R.id.tv1Fruits, 8);
        sViewsWithIds.put(R.id.tv2ClicksFruits, 9);
        sViewsWithIds.put(R.id.img2Fruits, 10);
        sViewsWithIds.put(R.id.tv2Fruits, 11);
        sViewsWithIds.put(R.id.tv3ClicksFruits, 12);
        sViewsWithIds.put(R.id.img3Fruits, 13);
        sViewsWithIds.put(R.id.tv3Fruits, 14);
        sViewsWithIds.put(R.id.tv1Clicks4Fruits, 15);
        sViewsWithIds.put(R.id.img4Fruits, 16);
        sViewsWithIds.put(R.id.tv4Fruits, 17);
        sViewsWithIds.put(R.id.tv5ClicksFruits, 18);
        sViewsWithIds.put(R.id.img5Fruits, 19);
        sViewsWithIds.put(R.id.tv5Fruits, 20);
        sViewsWithIds.put(R.id.tv6ClicksFruits, 21);
        sViewsWithIds.put(R.id.img6Fruits, 22);
        sViewsWithIds.put(R.id.tv6Fruits, 23);
        sViewsWithIds.put(R.id.tvPageFruits, 24);
        sViewsWithIds.put(R.id.cvNextPageFruits, 25);
        sViewsWithIds.put(R.id.cvPreviousPageFruits, 26);
        sViewsWithIds.put(R.id.linVegetable, 27);
        sViewsWithIds.put(R.id.linRoots, 28);
        sViewsWithIds.put(R.id.tv1Clicks, 29);
        sViewsWithIds.put(R.id.img1, 30);
        sViewsWithIds.put(R.id.tv1, 31);
        sViewsWithIds.put(R.id.tv2Clicks, 32);
        sViewsWithIds.put(R.id.img2, 33);
        sViewsWithIds.put(R.id.tv2, 34);
        sViewsWithIds.put(R.id.tv3Clicks, 35);
        sViewsWithIds.put(R.id.img3, 36);
        sViewsWithIds.put(R.id.tv3, 37);
        sViewsWithIds.put(R.id.linRoots2, 38);
        sViewsWithIds.put(R.id.tv1Clicks4, 39);
        sViewsWithIds.put(R.id.img4, 40);
        sViewsWithIds.put(R.id.tv4, 41);
        sViewsWithIds.put(R.id.tv5Clicks, 42);
        sViewsWithIds.put(R.id.img5, 43);
        sViewsWithIds.put(R.id.tv5, 44);
        sViewsWithIds.put(R.id.tv6Clicks, 45);
        sViewsWithIds.put(R.id.img6, 46);
        sViewsWithIds.put(R.id.tv6, 47);
        sViewsWithIds.put(R.id.tvPage, 48);
        sViewsWithIds.put(R.id.cvNextPage, 49);
        sViewsWithIds.put(R.id.cvPreviousPage, 50);
        // This last id takes slot 51, the highest index, which is why mapBindings below allocates
        // 52 entries.
        sViewsWithIds.put(R.id.adLinearLayout, 51);
    }

    /**
     * -1 sets every bit, so the binding stays dirty from creation until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;

    public FragmentFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is slot 0 for the root plus the 51 ids registered above. A smaller count would leave
        // no slot for index 51.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    public FragmentFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order rather than slot order. Slot 51
        // (adLinearLayout) comes first, then slots 49, 25, 50 and 26 for the cv*Page ids, and slot
        // 24 (tvPageFruits) comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[51]
            , (TextView) bindings[49]
            , (TextView) bindings[25]
            , (TextView) bindings[50]
            , (TextView) bindings[26]
            , (ImageView) bindings[30]
            , (ImageView) bindings[7]
            , (ImageView) bindings[33]
            , (ImageView) bindings[10]
            , (ImageView) bindings[36]
            , (ImageView) bindings[13]
            , (ImageView) bindings[40]
            , (ImageView) bindings[16]
            , (ImageView) bindings[43]
            , (ImageView) bindings[19]
            , (ImageView) bindings[46]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[37]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[41]
            , (TextView) bindings[17]
            , (TextView) bindings[44]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[47]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[48]
            , (TextView) bindings[24]
            );
        // Slot 0 is the inflated root, cast to NestedScrollView. Its tag is cleared, and the root
        // is then tagged with this binding.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single dirty bit under the lock, then asks the library to schedule executeBindings.
     * The lock keeps this write consistent with the read in hasPendingBindings.
     */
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

    /**
     * Returns true for any variable id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed (the local field count passed up was 0), so no change ever triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag, because there are no expressions to evaluate and the views keep
     * whatever state other code sets on them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
