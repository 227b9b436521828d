/*
 * Holds typed references to the six views of the activity_splash layout and offers static bind and
 * inflate entry points that hand the view lookup to ViewDataBinding under
 * R.layout.activity_splash. The class is abstract, and its constructor only stores views that a
 * subclass has already located. Each factory returns the concrete binding that ViewDataBinding
 * builds for that layout id, typed as this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of three ViewDataBinding calls.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppButton;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AppButton btnGetStart;

  @NonNull
  public final RelativeLayout getStartPageLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayoutJbl;

  @NonNull
  public final RelativeLayout videoHolder;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Subclasses pass views they have already found in the inflated tree, and _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton btnGetStart, RelativeLayout getStartPageLayout, LinearLayout linearLayout,
      RelativeLayout relativeLayoutJbl, RelativeLayout videoHolder, SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStart = btnGetStart;
    this.getStartPageLayout = getStartPageLayout;
    this.linearLayout = linearLayout;
    this.relativeLayoutJbl = relativeLayoutJbl;
    this.videoHolder = videoHolder;
    this.videoSurface = videoSurface;
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the layout id tells ViewDataBinding which binding
    // to build for it.
    return (ActivitySplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false, so the inflated
    // root is neither attached nor given layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
