/*
 * Concrete binding for the paint dialog layout: the static table maps each view id to a slot,
 * mapBindings fills an array of views by slot, and the constructor casts the slots into the
 * superclass fields. mDirtyFlags records whether a rebind is pending; invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it. Nothing else is bound, since setVariable
 * stores nothing and onFieldChange reacts to nothing.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.view.SignatureView;
import com.ellerex.pinyin01.view.TouchView;

public class DialogPaintBindingImpl extends DialogPaintBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the seven ids take slots 1 to 7, and
        // mapBindings below allocates 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCancel, 1);
        sViewsWithIds.put(R.id.iclose_icons3, 2);
        sViewsWithIds.put(R.id.mTouchView, 3);
        sViewsWithIds.put(R.id.mSignatureView, 4);
        sViewsWithIds.put(R.id.tvClear, 5);
        sViewsWithIds.put(R.id.tvSave, 6);
        sViewsWithIds.put(R.id.cvTitleBackground, 7);
    }

    /**
     * Starts with every bit set (-1), so the binding counts as pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public DialogPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order rather than slot order. For example, slot
        // 7 (cvTitleBackground) becomes the rootLayout argument and slot 2 (iclose_icons3) the
        // iconClose one.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (SignatureView) bindings[4]
            , (TouchView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
