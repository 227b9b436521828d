/*
 * Binds an about-screen layout to a data-binding class: a static table maps view ids to slots in
 * an array that mapBindings fills, and the private constructor casts those slots into the parent
 * class's typed fields. No binding expressions exist, so the binding cycle reduces to a dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;

public class AboutInfoBinding extends ActivityInfoBinding  {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id and the slot mapBindings writes that view into; slots 1 to 17
        // are listed, and slot 0 is read by the constructor as the fourth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.image_view_info_back, 2);
        sViewsWithIds.put(R.id.deviceImage, 3);
        sViewsWithIds.put(R.id.view_divider_one, 4);
        sViewsWithIds.put(R.id.text_jbl_com, 5);
        sViewsWithIds.put(R.id.view_divider_two, 6);
        sViewsWithIds.put(R.id.text_view_open_source_license, 7);
        sViewsWithIds.put(R.id.view_divider_three, 8);
        sViewsWithIds.put(R.id.text_view_eula, 9);
        sViewsWithIds.put(R.id.view_divider_four, 10);
        sViewsWithIds.put(R.id.text_view_harman_privacy_policy, 11);
        sViewsWithIds.put(R.id.view_divider_seven, 12);
        sViewsWithIds.put(R.id.text_view_language, 13);
        sViewsWithIds.put(R.id.view_divider_five, 14);
        sViewsWithIds.put(R.id.text_view_debug, 15);
        sViewsWithIds.put(R.id.view_divider_six, 16);
        sViewsWithIds.put(R.id.text_view_info_app_version, 17);
    }

    public AboutInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 is the highest slot, 17, plus one, so every listed slot and slot 0
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AboutInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, e.g.
        // slot 3 (deviceImage) comes before slot 2 (image_view_info_back); the 0 means no
        // observable local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.quavorio.hkheadphone.view.AppImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[5]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[15]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[9]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[11]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[17]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[13]
            , (com.quavorio.hkheadphone.view.CustomFontTextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Clears the tag the layout gave titleLayout, which mapBindings needed only during lookup.
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only bit this class uses.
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
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set; this initializer runs after super(...) returns, and the
     * constructor's invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
