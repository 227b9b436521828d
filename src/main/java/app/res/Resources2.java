/*
 * Groups fixed int constants into nested holder classes by kind, with no behaviour beyond storing
 * them. Most fields are compile-time constants that javac copies into any class reading them, so a
 * changed value only reaches callers once those callers are recompiled. Styleable adds int arrays
 * plus index constants that give each entry's position in its array, and several array entries
 * repeat values held in Attr. Every class here has a private constructor and holds only static
 * members.
 */
package app.res;

public final class Resources2 {
    /**
     * A private constructor stops other classes from creating instances; members are reached
     * through the class names.
     */
    private Resources2(){}

    /**
     * Values rise in the listed order, and several reappear inside Styleable arrays, e.g. alpha
     * 2130968624 is ColorStateListItem[3] and spanCount 2130969616 is RecyclerView[10].
     */
    public static final class Attr {
        public static final int alpha = 2130968624;
        public static final int fastScrollEnabled = 2130969065;
        public static final int fastScrollHorizontalThumbDrawable = 2130969066;
        public static final int fastScrollHorizontalTrackDrawable = 2130969067;
        public static final int fastScrollVerticalThumbDrawable = 2130969068;
        public static final int fastScrollVerticalTrackDrawable = 2130969069;
        public static final int font = 2130969105;
        /**
         * The six fontProvider values run consecutively from 2130969107 to 2130969112 and fill
         * positions 0 to 5 of Styleable.FontFamily in the same order.
         */
        public static final int fontProviderAuthority = 2130969107;
        public static final int fontProviderCerts = 2130969108;
        public static final int fontProviderFetchStrategy = 2130969109;
        public static final int fontProviderFetchTimeout = 2130969110;
        public static final int fontProviderPackage = 2130969111;
        public static final int fontProviderQuery = 2130969112;
        /**
         * The gap at 2130969113, between fontProviderQuery and this value, is the value
         * Styleable.FontFamily holds at index 6.
         */
        public static final int fontStyle = 2130969114;
        public static final int fontVariationSettings = 2130969115;
        public static final int fontWeight = 2130969116;
        public static final int layoutManager = 2130969221;
        public static final int recyclerViewStyle = 2130969541;
        public static final int reverseLayout = 2130969547;
        public static final int spanCount = 2130969616;
        public static final int stackFromEnd = 2130969627;
        public static final int ttcIndex = 2130969860;

        private Attr(){}
    }

    /**
     * Values rise in the listed order; the first two are consecutive, 2131100461 and 2131100462.
     */
    public static final class Color2 {
        public static final int notification_action_color_filter = 2131100461;
        public static final int notification_icon_bg_color = 2131100462;
        public static final int ripple_material_light = 2131100486;
        public static final int secondary_text_default_material_light = 2131100492;

        private Color2(){}
    }

    /**
     * Values come in consecutive runs: 2131165279 to 2131165285, 2131165369 to 2131165371,
     * 2131165398 to 2131165400, and 2131166053 to 2131166067, each run rising with the names in
     * listed order.
     */
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = 2131165279;
        public static final int compat_button_inset_vertical_material = 2131165280;
        public static final int compat_button_padding_horizontal_material = 2131165281;
        public static final int compat_button_padding_vertical_material = 2131165282;
        public static final int compat_control_corner_material = 2131165283;
        public static final int compat_notification_large_icon_max_height = 2131165284;
        public static final int compat_notification_large_icon_max_width = 2131165285;
        public static final int fast_scroll_default_thickness = 2131165369;
        public static final int fast_scroll_margin = 2131165370;
        public static final int fast_scroll_minimum_range = 2131165371;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165398;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165399;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165400;
        public static final int notification_action_icon_size = 2131166053;
        public static final int notification_action_text_size = 2131166054;
        public static final int notification_big_circle_margin = 2131166055;
        public static final int notification_content_margin_start = 2131166056;
        public static final int notification_large_icon_height = 2131166057;
        public static final int notification_large_icon_width = 2131166058;
        public static final int notification_main_column_padding_top = 2131166059;
        public static final int notification_media_narrow_margin = 2131166060;
        public static final int notification_right_icon_size = 2131166061;
        public static final int notification_right_side_padding_top = 2131166062;
        public static final int notification_small_icon_background_padding = 2131166063;
        public static final int notification_small_icon_size_as_large = 2131166064;
        public static final int notification_subtext_size = 2131166065;
        public static final int notification_top_pad = 2131166066;
        public static final int notification_top_pad_large_text = 2131166067;

        private Dimen(){}
    }

    /**
     * Values are consecutive except that 2131230985 is skipped between
     * notification_icon_background and notification_template_icon_bg.
     */
    public static final class Drawable2 {
        public static final int notification_action_background = 2131230977;
        public static final int notification_bg = 2131230978;
        public static final int notification_bg_low = 2131230979;
        public static final int notification_bg_low_normal = 2131230980;
        public static final int notification_bg_low_pressed = 2131230981;
        public static final int notification_bg_normal = 2131230982;
        public static final int notification_bg_normal_pressed = 2131230983;
        public static final int notification_icon_background = 2131230984;
        public static final int notification_template_icon_bg = 2131230986;
        public static final int notification_template_icon_low_bg = 2131230987;
        public static final int notification_tile_bg = 2131230988;
        public static final int notify_panel_notification_icon_bg = 2131230989;

        private Drawable2(){}
    }

    /**
     * Names are sorted as text, so accessibility_custom_action_10 to _19 come before _2, and the
     * values rise one by one in that same order from 2131296272 to 2131296304. A numeric suffix is
     * therefore not an offset from _0: _0 is 2131296273, but _2 is 2131296285, while 2131296275
     * belongs to _10, so look each field up by name.
     */
    public static final class Id {
        public static final int accessibility_action_clickable_span = 2131296272;
        public static final int accessibility_custom_action_0 = 2131296273;
        public static final int accessibility_custom_action_1 = 2131296274;
        public static final int accessibility_custom_action_10 = 2131296275;
        public static final int accessibility_custom_action_11 = 2131296276;
        public static final int accessibility_custom_action_12 = 2131296277;
        public static final int accessibility_custom_action_13 = 2131296278;
        public static final int accessibility_custom_action_14 = 2131296279;
        public static final int accessibility_custom_action_15 = 2131296280;
        public static final int accessibility_custom_action_16 = 2131296281;
        public static final int accessibility_custom_action_17 = 2131296282;
        public static final int accessibility_custom_action_18 = 2131296283;
        public static final int accessibility_custom_action_19 = 2131296284;
        public static final int accessibility_custom_action_2 = 2131296285;
        public static final int accessibility_custom_action_20 = 2131296286;
        public static final int accessibility_custom_action_21 = 2131296287;
        public static final int accessibility_custom_action_22 = 2131296288;
        public static final int accessibility_custom_action_23 = 2131296289;
        public static final int accessibility_custom_action_24 = 2131296290;
        public static final int accessibility_custom_action_25 = 2131296291;
        public static final int accessibility_custom_action_26 = 2131296292;
        public static final int accessibility_custom_action_27 = 2131296293;
        public static final int accessibility_custom_action_28 = 2131296294;
        public static final int accessibility_custom_action_29 = 2131296295;
        public static final int accessibility_custom_action_3 = 2131296296;
        public static final int accessibility_custom_action_30 = 2131296297;
        public static final int accessibility_custom_action_31 = 2131296298;
        public static final int accessibility_custom_action_4 = 2131296299;
        public static final int accessibility_custom_action_5 = 2131296300;
        public static final int accessibility_custom_action_6 = 2131296301;
        public static final int accessibility_custom_action_7 = 2131296302;
        public static final int accessibility_custom_action_8 = 2131296303;
        public static final int accessibility_custom_action_9 = 2131296304;
        public static final int action_container = 2131296315;
        public static final int action_divider = 2131296317;
        public static final int action_image = 2131296318;
        public static final int action_text = 2131296324;
        public static final int actions = 2131296325;
        public static final int async = 2131296348;
        public static final int blocking = 2131296363;
        public static final int chronometer = 2131296401;
        public static final int dialog_button = 2131296451;
        public static final int forever = 2131296529;
        public static final int icon = 2131296569;
        public static final int icon_group = 2131296570;
        public static final int info = 2131296615;
        public static final int italic = 2131296619;
        public static final int item_touch_helper_previous_elevation = 2131296620;
        public static final int line1 = 2131296649;
        public static final int line3 = 2131296650;
        public static final int normal = 2131296769;
        public static final int notification_background = 2131296772;
        public static final int notification_main_column = 2131296773;
        public static final int notification_main_column_container = 2131296774;
        public static final int right_icon = 2131296874;
        public static final int right_side = 2131296875;
        public static final int tag_accessibility_actions = 2131296988;
        public static final int tag_accessibility_clickable_spans = 2131296989;
        public static final int tag_accessibility_heading = 2131296990;
        public static final int tag_accessibility_pane_title = 2131296991;
        public static final int tag_screen_reader_focusable = 2131296995;
        public static final int tag_transition_group = 2131296997;
        public static final int tag_unhandled_key_event_manager = 2131296998;
        public static final int tag_unhandled_key_listeners = 2131296999;
        public static final int text = 2131297004;
        public static final int text2 = 2131297005;
        public static final int time = 2131297127;
        public static final int title = 2131297128;

        private Id(){}
    }

    /**
     * Inside Resources2 and its nested classes the simple name Integer means this class, not
     * java.lang.Integer, so code placed there that needs the boxed type or its static methods must
     * write java.lang.Integer in full.
     */
    public static final class Integer {
        public static final int status_bar_notification_info_maxnum = 2131361861;

        private Integer(){}
    }

    public static final class Layout {
        public static final int custom_dialog = 2131492901;
        public static final int notification_action = 2131493012;
        public static final int notification_action_tombstone = 2131493013;
        public static final int notification_template_custom_big = 2131493014;
        public static final int notification_template_icon_group = 2131493015;
        public static final int notification_template_part_chronometer = 2131493016;
        public static final int notification_template_part_time = 2131493017;

        private Layout(){}
    }

    /**
     * A single constant, reached as Resources2.Str.status_bar_notification_info_overflow.
     */
    public static final class Str {
        public static final int status_bar_notification_info_overflow = 2131820930;

        private Str(){}
    }

    /**
     * Two consecutive runs, 2131886541 to 2131886545 and 2131886908 to 2131886909, each rising in
     * the listed order.
     */
    public static final class Style {
        public static final int TextAppearance_Compat_Notification = 2131886541;
        public static final int TextAppearance_Compat_Notification_Info = 2131886542;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886543;
        public static final int TextAppearance_Compat_Notification_Time = 2131886544;
        public static final int TextAppearance_Compat_Notification_Title = 2131886545;
        public static final int Widget_Compat_NotificationActionContainer = 2131886908;
        public static final int Widget_Compat_NotificationActionText = 2131886909;

        private Style(){}
    }

    /**
     * Each int[] is paired with constants named Array_entry that give that entry's position in the
     * array, so a lookup reads Array[Array_entry]. Every array is in ascending numeric order and
     * the positions follow that order, not the order of the names. Inserting, removing or
     * reordering an element shifts positions, so each index constant after it must be updated to
     * match.
     */
    public static final class Styleable {
        /**
         * ColorStateListItem_alpha = 3 selects 2130968624, the same value as Attr.alpha, while
         * ColorStateListItem_android_alpha = 1 selects a different entry, 16843551, so the two
         * alpha indices are not interchangeable.
         */
        public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968624, 2130969211 };
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_lStar = 4;

        /**
         * Seven entries indexed 0 to 6; positions 0 to 5 equal Attr's fontProvider values in
         * order, e.g. FontFamily_fontProviderFetchTimeout = 3 selects 2130969110, which is
         * Attr.fontProviderFetchTimeout.
         */
        public static final int[] FontFamily = { 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                2130969112, 2130969113 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        /**
         * The first five entries belong to the android_ indices and the last five equal Attr.font,
         * fontStyle, fontVariationSettings, fontWeight and ttcIndex in that order; because indices
         * follow array order, android_ttcIndex is 3 while ttcIndex is 9.
         */
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969105,
                2130969114, 2130969115, 2130969116, 2130969860 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * Twelve entries indexed 0 to 11 in ascending value order, which is why
         * android_centerColor is 7, after android_tileMode at 6 (16843275 follows 16843265),
         * rather than next to the start and end color indices 0 and 1.
         */
        public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;

        /**
         * Entry 0, 16843173, is also ColorStateListItem[0], so both android_color indices are 0
         * and read the same value.
         */
        public static final int[] GradientColorItem = { 16843173, 16844052 };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;

        /**
         * Entries 3 to 11 equal the Attr fields of the same names; for example
         * RecyclerView_layoutManager = 8 selects 2130969221, which is Attr.layoutManager.
         */
        public static final int[] RecyclerView = { 16842948, 16842987, 16842993, 2130969065, 2130969066,
                2130969067, 2130969068, 2130969069, 2130969221, 2130969547, 2130969616, 2130969627 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        /**
         * A single entry, 16842948, the same value as RecyclerView[0], so both orientation indices
         * are 0.
         */
        public static final int[] ViewPager2 = { 16842948 };
        /**
         * Unlike the other index fields, this one is a blank final assigned in the static block
         * below, so it is not a compile-time constant: other classes read it at run time instead
         * of inlining it, and it cannot be used as a switch case label.
         */
        public static final int ViewPager2_android_orientation;

        static {
            // Assigning 0 here rather than at the declaration is what keeps the field
            // non-constant; an initializer on the declaration would make it an inlined constant
            // like its neighbours.
            ViewPager2_android_orientation = 0;
        }

        private Styleable(){}
    }
}
