/*
 * Concrete binding for the splash layout that finds its views by slot index and tracks whether a
 * rebind is pending. The constructor maps the root into a six-slot array using sViewsWithIds,
 * passes the slots to ActivitySplashBinding, then calls invalidateAll, which sets mDirtyFlags to 1
 * and requests a rebind. executeBindings later resets the flag to 0, so hasPendingBindings is true
 * only between those steps. No variables or observed fields are bound: setVariable stores nothing
 * and onFieldChange always returns false.
 */
package com.quavorio.hkheadphone.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;

public class ActivitySplashGetStartBinding extends ActivitySplashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is not listed here and is read
    // as videoHolder by the constructor.
    sViewsWithIds.put(R.id.videoSurface, 1);
    sViewsWithIds.put(R.id.getStartPageLayout, 2);
    sViewsWithIds.put(R.id.relative_layout_jbl, 3);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.btnGetStart, 5);
  }

  public ActivitySplashGetStartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySplashGetStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices must match the table above: for example btnGetStart is registered under 5 and
    // read from bindings[5], and the local field count of 0 means no observed fields.
    super(bindingComponent, root, 0
        , (AppButton) bindings[5]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (SurfaceView) bindings[1]
        );
    this.videoHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
