/*
 * Builds the permission popup binding by letting ViewDataBinding.mapBindings collect the root and
 * four id-tagged views into a five-slot array. The constructor passes those views to the
 * superclass and leaves a rebind pending. mDirtyFlags, guarded by the instance lock, is the only
 * state it keeps: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it.
 */
package com.quavorio.hkheadphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public class PermissionPopUpBindingImpl extends PermissionPopUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array mapBindings fills; slot 0 is the root, as the
        // cast below shows, which is why the array size passed is 5.
        sViewsWithIds.put(R.id.fpTitle, 1);
        sViewsWithIds.put(R.id.textDetail, 2);
        sViewsWithIds.put(R.id.buttonAllow, 3);
        sViewsWithIds.put(R.id.buttonUseWithout, 4);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public PermissionPopUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PermissionPopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order: 4 (use without) and
        // 3 (allow) are the negative and positive buttons, 1 and 2 the texts.
        super(bindingComponent, root, 0, (com.quavorio.hkheadphone.view.AppButton) bindings[4], (com.quavorio.hkheadphone.view.AppButton) bindings[3], (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[1], (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[2]);
        // Non-zero from the start so a binding is pending from construction; invalidateAll below
        // then sets the flags to 1 and requests the rebind.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken on this instance's lock, the same one hasPendingBindings and executeBindings use,
        // so a flag reset and a pending check never interleave.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observed field exists and no
        // change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to the views; running the bindings only clears the flags, so
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
