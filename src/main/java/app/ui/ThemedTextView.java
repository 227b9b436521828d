package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.h1_2;
import androidx.annotation.o0_2;
import androidx.annotation.q0_2;
import androidx.appcompat.widget.l0_2;

import app.resources4.ResourceIds;
import app.theme.ThemeWrapper;

/**
 * Text view that takes a line height from its text appearance when the view itself gives none.
 */
public class ThemedTextView extends l0_2 {

    public ThemedTextView(@o0_2 Context context) {
        this(context, null);
    }

    public ThemedTextView(@o0_2 Context context, @q0_2 AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }


    private static boolean isThemeEnabled(Context context) {
        return com.google.android.material.resources.b_2.b(context, ResourceIds.AttrIds.LINE_HEIGHT_ENABLED, /* defaultValue= */ true);
    }

    public ThemedTextView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs because a view's context cannot be swapped
        // after construction.
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, 0);
    }

    /**
     * defStyleRes reaches the wrapper and the line height lookup, but super gets only three
     * arguments.
     */
    @Deprecated
    public ThemedTextView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(ThemeWrapper.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, defStyleRes);
    }

    private void applyTextAppearance(@q0_2 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isThemeEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view or its style wins, and the appearance's value is only
            // a fallback.
            if (!hasTextAppearanceAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int ap = readStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
                // -1 means no textAppearance was resolved.
                if (ap != -1) {
                    applyLineHeight(theme, ap);
                }
            }
        }
    }

    private void applyLineHeight(@o0_2 Resources.Theme theme, int apId) {
        TypedArray appearance = theme.obtainStyledAttributes(apId, ResourceIds.Attr2.TEXT_APPEARANCE);
        int lineHeight = resolveDimension(getContext(), appearance, ResourceIds.Attr2.TEXT_APPEARANCE_LINE_HEIGHT, ResourceIds.Attr2.TEXT_APPEARANCE_LINE_HEIGHT_FALLBACK);
        appearance.recycle();
        // A negative value means neither attribute resolved, so the current line height is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static int readStyleResourceId(@o0_2 Resources.Theme theme, @q0_2 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray themed = theme.obtainStyledAttributes(attrs, ResourceIds.Attr2.TEXT_VIEW, defStyleAttr, defStyleRes);
        int ap = themed.getResourceId(ResourceIds.Attr2.TEXT_VIEW_TEXT_APPEARANCE, -1 /* defValue */);
        themed.recycle();
        return ap;
    }

    @Override
    public void setTextAppearance(@o0_2 Context context, int resId) {
        super.setTextAppearance(context, resId);

        // Unlike during construction, this applies the appearance's line height even when the view
        // sets its own.
        if (isThemeEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private static boolean hasTextAppearanceAttr(@o0_2 Context context, @o0_2 Resources.Theme theme, @q0_2 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray themed = theme.obtainStyledAttributes(attrs, ResourceIds.Attr2.TEXT_VIEW, defStyleAttr, defStyleRes);
        int lineHeight = resolveDimension(context, themed, ResourceIds.Attr2.TEXT_VIEW_LINE_HEIGHT, ResourceIds.Attr2.TEXT_VIEW_LINE_HEIGHT_FALLBACK);
        themed.recycle();
        return lineHeight != -1;
    }

    /**
     * Tries each index in order and stops at the first non-negative result. An empty tas gives -1.
     * Example: results -1 then 12 give 12.
     */
    private static int resolveDimension(@o0_2 Context context, @o0_2 TypedArray themed, @h1_2 @o0_2 int... tas) {
        int ap = -1;
        for (int i = 0; i < tas.length && ap < 0; i++) {
            ap = com.google.android.material.resources.c_2.d(context, themed, tas[i], -1);
        }
        return ap;
    }
}
