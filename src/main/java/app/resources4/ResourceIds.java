package app.resources4;

import com.google.android.material.R;

/**
 * The Material attributes and styleables that ThemeWrapper and ThemedTextView read, by the names
 * they use.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class AttrIds {
        public static final int THEME_OVERLAY = R.attr.materialThemeOverlay;
        public static final int APP_THEME = R.attr.theme;
        public static final int LINE_HEIGHT_ENABLED = R.attr.textAppearanceLineHeightEnabled;

        private AttrIds() {
        }
    }

    public static final class Attr2 {
        public static final int[] TEXT_APPEARANCE = R.styleable.MaterialTextAppearance;
        public static final int TEXT_APPEARANCE_LINE_HEIGHT = R.styleable.MaterialTextAppearance_android_lineHeight;
        public static final int TEXT_APPEARANCE_LINE_HEIGHT_FALLBACK = R.styleable.MaterialTextAppearance_lineHeight;
        public static final int[] TEXT_VIEW = R.styleable.MaterialTextView;
        public static final int TEXT_VIEW_TEXT_APPEARANCE = R.styleable.MaterialTextView_android_textAppearance;
        public static final int TEXT_VIEW_LINE_HEIGHT = R.styleable.MaterialTextView_android_lineHeight;
        public static final int TEXT_VIEW_LINE_HEIGHT_FALLBACK = R.styleable.MaterialTextView_lineHeight;

        private Attr2() {
        }
    }
}
