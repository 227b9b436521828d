/*
 * Text view that themes its context and adjusts line height from text appearances. Each
 * constructor wraps the context through ThemeWrapper.wrap inside the super call, since super must
 * come first. applyTextAppearance then reads from the wrapped context returned by getContext. When
 * the line-height flag attribute resolves true or is unset, a line height declared in the text
 * appearance is applied, unless the view's own attributes or style already yield one.
 * setTextAppearance applies the new appearance's line height too.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.StyleableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources4.ResourceIds;
import app.theme.ThemeWrapper;

public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(@NonNull Context context) {
        this(context, null);
    }

    public ThemedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Defaults to the framework textViewStyle so the theme's text view style applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }


    private static boolean isThemeEnabled(Context context) {
        // A theme that lacks this attribute counts as enabled, through the default of true.
        return com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, ResourceIds.AttrIds.LINE_HEIGHT_ENABLED, /* defaultValue= */ true);
    }

    public ThemedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public ThemedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes reaches the wrap and line-height lookups, but the superclass constructor
        // gets only defStyleAttr.
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, defStyleRes);
    }

    private void applyTextAppearance(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isThemeEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height from the view's own attributes or style takes precedence. The
            // appearance is consulted only when that lookup returned -1.
            if (!hasTextAppearanceAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int ap = readStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
                // -1 is the default passed in readStyleResourceId, meaning no textAppearance was
                // found.
                if (ap != -1) {
                    applyLineHeight(theme, ap);
                }
            }
        }
    }

    private void applyLineHeight(@NonNull Resources.Theme theme, int apId) {
        TypedArray appearance = theme.obtainStyledAttributes(apId, ResourceIds.Attr2.TEXT_APPEARANCE);
        int lineHeight = resolveDimension(getContext(), appearance, ResourceIds.Attr2.TEXT_APPEARANCE_LINE_HEIGHT, ResourceIds.Attr2.TEXT_APPEARANCE_LINE_HEIGHT_FALLBACK);
        appearance.recycle();
        // -1 from resolveDimension means neither index held a size, so the current line height is
        // kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static int readStyleResourceId(@NonNull Resources.Theme theme, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray themed = theme.obtainStyledAttributes(attrs, ResourceIds.Attr2.TEXT_VIEW, defStyleAttr, defStyleRes);
        int ap = themed.getResourceId(ResourceIds.Attr2.TEXT_VIEW_TEXT_APPEARANCE, -1 /* defValue */);
        themed.recycle();
        return ap;
    }

    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (isThemeEnabled(context)) {
            // Runs after super, so the appearance's line height is set on top of whatever super
            // applied.
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private static boolean hasTextAppearanceAttr(@NonNull Context context, @NonNull Resources.Theme theme, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray themed = theme.obtainStyledAttributes(attrs, ResourceIds.Attr2.TEXT_VIEW, defStyleAttr, defStyleRes);
        int lineHeight = resolveDimension(context, themed, ResourceIds.Attr2.TEXT_VIEW_LINE_HEIGHT, ResourceIds.Attr2.TEXT_VIEW_LINE_HEIGHT_FALLBACK);
        themed.recycle();
        // Returns true when the view's attributes or style resolve a line height, not when a text
        // appearance exists.
        return lineHeight != -1;
    }

    private static int resolveDimension(@NonNull Context context, @NonNull TypedArray themed, @StyleableRes @NonNull int... tas) {
        int ap = -1;
        // Stops at the first non-negative size. If the first index gives -1 and the fallback gives
        // 24, the result is 24, and if all give -1, -1 is returned. An empty index list returns -1
        // at once.
        for (int i = 0; i < tas.length && ap < 0; i++) {
            ap = com.google.android.material.resources.MaterialResources.getDimensionPixelSize(context, themed, tas[i], -1);
        }
        return ap;
    }
}
