/*
 * Binds the foot exam layout. sViewsWithIds gives nineteen view ids slots 1 to 19,
 * ViewDataBinding.mapBindings fills a twenty-slot array from the root, and the second constructor
 * casts each slot and passes it to the parent in the parent's parameter order. The root
 * LinearLayout sits in slot 0 as mboundView0. No variables or observable fields exist, so the
 * rebind methods only set, test and clear mDirtyFlags under a lock on this binding.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;

public class ActivityFootExamBindingImpl extends ActivityFootExamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPageIndex, 1);
        sViewsWithIds.put(R.id.tvResult, 2);
        sViewsWithIds.put(R.id.ivSpeak, 3);
        // Each option takes three consecutive slots: the FrameLayout, then ivOption, then ivCheck.
        // Option 2, for example, is layoutOption2 7, ivOption2 8 and ivCheck2 9, so option n
        // starts at slot 3n+1.
        sViewsWithIds.put(R.id.layoutOption1, 4);
        sViewsWithIds.put(R.id.ivOption1, 5);
        sViewsWithIds.put(R.id.ivCheck1, 6);
        sViewsWithIds.put(R.id.layoutOption2, 7);
        sViewsWithIds.put(R.id.ivOption2, 8);
        sViewsWithIds.put(R.id.ivCheck2, 9);
        sViewsWithIds.put(R.id.layoutOption3, 10);
        sViewsWithIds.put(R.id.ivOption3, 11);
        sViewsWithIds.put(R.id.ivCheck3, 12);
        sViewsWithIds.put(R.id.layoutOption4, 13);
        sViewsWithIds.put(R.id.ivOption4, 14);
        sViewsWithIds.put(R.id.ivCheck4, 15);
        sViewsWithIds.put(R.id.tvShowAnswer, 16);
        sViewsWithIds.put(R.id.btnPrevious, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
        sViewsWithIds.put(R.id.bannerContainer, 19);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityFootExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, which is used for bannerContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityFootExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters rather than slot order:
        // bannerContainer from slot 19 comes first, then btnNext from 18 and btnPrevious from 17.
        // ivSpeak's slot 3 is cast to TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit whatever the prior value. requestRebind then schedules
                // executeBindings, which clears it.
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
        // Every variable id is reported as set, and the value is ignored.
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
