/*
 * Binds the device setting layout. sViewsWithIds gives each of nine view ids a slot from 1 to 9,
 * mapBindings fills a ten-slot array from the root, and the second constructor casts each slot and
 * passes it to the parent. With no variables or observed fields, the remaining methods only manage
 * mDirtyFlags, a single pending-rebind flag guarded by synchronized blocks.
 */
package com.ellerex.pinyin01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xebz.pinyin.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each LinearLayout takes the slot just before its matching ImageView, for example
        // linRotate 1 and ivRotate 2. adLinearLayout takes the last slot, 9.
        sViewsWithIds.put(R.id.linRotate, 1);
        sViewsWithIds.put(R.id.ivRotate, 2);
        sViewsWithIds.put(R.id.linZoom, 3);
        sViewsWithIds.put(R.id.ivZoom, 4);
        sViewsWithIds.put(R.id.linOverlook, 5);
        sViewsWithIds.put(R.id.ivOverlook, 6);
        sViewsWithIds.put(R.id.linTraffic, 7);
        sViewsWithIds.put(R.id.ivTraffic, 8);
        sViewsWithIds.put(R.id.adLinearLayout, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the first argument is adLinearLayout from slot 9
        // and the second is ivOverlook from slot 6. Reordering either side breaks the casts or
        // swaps views of the same type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            );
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id without storing the value.
     */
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
