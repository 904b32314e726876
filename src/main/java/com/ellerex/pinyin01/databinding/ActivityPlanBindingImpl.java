/*
 * Creates the ActivityPlanBinding for an inflated layout. The static table maps twelve ids to
 * slots 1 to 12, mapBindings fills a 13-slot array, and the constructor casts the slots into the
 * base-class fields. The layout has no variables or observed fields, so binding only tracks
 * mDirtyFlags. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xebz.pinyin.R;

public class ActivityPlanBindingImpl extends ActivityPlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order. ivSetting takes 1, rvDates 7, and rvWords 12, the highest
        // index, which is why the array needs 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSetting, 1);
        sViewsWithIds.put(R.id.tvYearMonth, 2);
        sViewsWithIds.put(R.id.tvStartExam, 3);
        sViewsWithIds.put(R.id.flGuide, 4);
        sViewsWithIds.put(R.id.btnStartPlan, 5);
        sViewsWithIds.put(R.id.llPlanContent, 6);
        sViewsWithIds.put(R.id.rvDates, 7);
        sViewsWithIds.put(R.id.btnPreviousDay, 8);
        sViewsWithIds.put(R.id.tvPageCount, 9);
        sViewsWithIds.put(R.id.btnNextDay, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.rvWords, 12);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root at 0 plus twelve ids at 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are picked per parameter. btnNextDay, passed first, is slot 10. A cast fails
        // with ClassCastException if, for example, slot 4 is not a FrameLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        // The root LinearLayout has no id and always occupies slot 0. Its tag is cleared,
        // setRootTag then links this binding to root, and invalidateAll runs only after all fields
        // are set.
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
        // Any nonzero flag, including the initial -1, counts as pending work.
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
        // With a local field count of 0, no observable is registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
