/*
 * Binds the mine-screen layout's views into the typed fields of its base binding, with no
 * variables or expressions to keep in step. The static table gives each view id a slot in the
 * array that ViewDataBinding.mapBindings fills from the root view, and the second constructor
 * casts each slot to the view type the base constructor expects. Dirty flags only record that a
 * rebind is pending: invalidateAll sets one bit and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;

public class FragmentMineNewBindingImpl extends FragmentMineNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root ScrollView, which has no entry here, so the ids start at
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserHead, 1);
        sViewsWithIds.put(R.id.layoutLoggedIn, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserType, 4);
        sViewsWithIds.put(R.id.btnLogin, 5);
        sViewsWithIds.put(R.id.btnBuyVip, 6);
        sViewsWithIds.put(R.id.btnWordBook, 7);
        sViewsWithIds.put(R.id.btnPlan, 8);
        sViewsWithIds.put(R.id.btnCollect, 9);
        sViewsWithIds.put(R.id.btnFootExam, 10);
        sViewsWithIds.put(R.id.btnCustomerService, 11);
        sViewsWithIds.put(R.id.btnFeedback, 12);
        sViewsWithIds.put(R.id.btnShare, 13);
        sViewsWithIds.put(R.id.btnUserAgreement, 14);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 15);
        sViewsWithIds.put(R.id.btnAboutUs, 16);
        sViewsWithIds.put(R.id.btnCancelAccount, 17);
        sViewsWithIds.put(R.id.btnLogout, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending even before the constructor
     * calls invalidateAll; reads and writes hold this object's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView mboundView0;

    public FragmentMineNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root at 0 plus the nineteen ids at 1 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public FragmentMineNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[19]
        // (adContainer) comes first; the 0 says this binding observes no fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound, and any non-zero value means a
                // rebind is pending.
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
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
