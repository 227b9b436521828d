/*
 * Builds the Context a themed view should inflate with. wrap reads an overlay style id from the
 * view's attributes and default style, then wraps the context in a ContextThemeWrapper for that
 * style. It then layers on any theme named by android:theme or the app theme attribute. It returns
 * the original context when there is no overlay, or when the context is already wrapped with that
 * same style.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import app.resources4.ResourceIds;

public class ThemeWrapper {

    private ThemeWrapper() { }

    private static final int[] TEXT_APPEARANCE_ATTRS =
            new int[] {
                    ResourceIds.AttrIds.THEME_OVERLAY
            };

    private static final int[] THEME_ATTRS =
            new int[] {
                    android.R.attr.theme,
                    ResourceIds.AttrIds.APP_THEME,
            };

    @StyleRes
    private static int resolveStyleAttr(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs, TEXT_APPEARANCE_ATTRS, defStyleAttr, defStyleRes);
        // Index 0 is THEME_OVERLAY, the only entry, and 0 means no overlay was set. The array is
        // recycled right after reading because it must not be touched once recycled.
        int ap = array.getResourceId(0, 0);
        array.recycle();
        return ap;
    }

    @StyleRes
    private static int resolveThemeOverlay(@NonNull Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int theme = array.getResourceId(0, 0);
        int themeOverlay = array.getResourceId(1, 0);
        array.recycle();
        // android:theme wins. If it is 0 and the app theme attribute holds X, X is returned, and
        // if both are 0 the result is 0.
        return theme == 0 ? themeOverlay : theme;
    }

    @NonNull
    public static Context wrap(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int ap = resolveStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        boolean hasAppearance =
                (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == ap;
        if (ap == 0 || hasAppearance) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, ap);
        // The theme attributes are read from the original context, not the wrapped one.
        int theme = resolveThemeOverlay(context, attrs);
        if (theme != 0) {
            // force=true lets this theme's values replace those already set by the overlay style.
            wrappedContext.getTheme().applyStyle(theme, true);
        }
        return wrappedContext;
    }
}
