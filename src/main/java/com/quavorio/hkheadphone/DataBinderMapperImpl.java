/*
 * Maps three layout resources to their generated binding classes. getLayoutId turns a view tag
 * such as "layout/activity_info_0" into a layout resource id. getDataBinder turns that resource id
 * into a local code through layoutIds, checks that the view's tag matches the expected string, and
 * builds the matching binding. collectDependencies adds the base adapters mapper. A null result
 * from getDataBinder means this mapper has no binding for the layout.
 */
package com.quavorio.hkheadphone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavorio.hkheadphone.databinding.AboutInfoBinding;
import com.quavorio.hkheadphone.databinding.ActivitySplashGetStartBinding;
import com.quavorio.hkheadphone.databinding.PermissionPopUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITY_INFO = 1;

    private static final int LAYOUT_ACTIVITY_SPLASH = 2;

    private static final int LAYOUT_PERMISSION_POP_UP = 3;

    /**
     * Keyed by layout resource id, with the local code as the value, and filled once in the static
     * block when the class loads.
     */
    private static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(3);
        layoutIds.put(R.layout.activity_info, LAYOUT_ACTIVITY_INFO);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
        layoutIds.put(R.layout.permission_pop_up, LAYOUT_PERMISSION_POP_UP);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the map yields 0, so the method skips the tag checks and
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose view has no tag throws here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITY_INFO: {
                    // The tag must match exactly, so activity_info with the tag
                    // "layout/activity_info_1" throws IllegalArgumentException.
                    if ("layout/activity_info_0".equals(tag)) {
                        return new AboutInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashGetStartBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_PERMISSION_POP_UP: {
                    if ("layout/permission_pop_up_0".equals(tag)) {
                        return new PermissionPopUpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_pop_up is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before the lookup, so views[0] is never read out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and even a tagged known layout falls through
            // to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same "unknown" value that the SparseIntArray lookups use.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.layoutsByTag.get(tag);
        // An unknown tag yields a null Integer, which is mapped to 0 so that unboxing cannot
        // throw.
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // Only id 0 has a name ("_all"), and any other id gives null from SparseArray.get.
        return IdNameMap.namesById.get(localizedLayoutId);
    }

    /**
     * As nested holder classes, these maps are built only on first access, through Java class
     * initialization.
     */
    private static class TagLayoutMap {
        final static HashMap<String, Integer> layoutsByTag = new HashMap<String, Integer>(3);

        static {
            layoutsByTag.put("layout/activity_info_0", R.layout.activity_info);
            layoutsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutsByTag.put("layout/permission_pop_up_0", R.layout.permission_pop_up);
        }
    }
    private static class IdNameMap {
        final static SparseArray<String> namesById = new SparseArray(1);

        static {
            namesById.put(0, "_all");
        }
    }

}
