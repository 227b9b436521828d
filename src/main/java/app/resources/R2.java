/*
 * Holds compile-time int resource ids grouped into color, dimension, style and attribute classes,
 * plus a Styleable array with matching index constants. Every nested class has a private
 * constructor, so only the static fields are used. Because the fields are static final constants,
 * callers inline the values when they compile, and changing a value here needs those callers
 * rebuilt.
 */
package app.resources;

public final class R2 {
    private R2() { }

    public static final class Color2 {
        public static final int COLOR_1 = 2131099708;

        public static final int COLOR_2 = 2131099709;

        public static final int COLOR_3 = 2131099710;

        public static final int COLOR_4 = 2131099711;

        private Color2() { }
    }

    public static final class Dimen {
        public static final int DIMEN_1 = 2131165275;

        public static final int DIMEN_2 = 2131165276;

        public static final int DIMEN_3 = 2131165277;

        private Dimen() { }
    }

    public static final class Style {
        public static final int STYLE_1 = 2131886098;

        public static final int STYLE_2 = 2131886371;

        public static final int STYLE_3 = 2131886372;

        public static final int STYLE_4 = 2131886373;

        private Style() { }
    }

    public static final class Attr {
        public static final int ATTR_1 = 2130968738;

        public static final int ATTR_2 = 2130968739;

        public static final int ATTR_3 = 2130968740;

        public static final int ATTR_4 = 2130968742;

        public static final int ATTR_5 = 2130968743;

        public static final int ATTR_6 = 2130968744;

        public static final int ATTR_7 = 2130968745;

        public static final int ATTR_8 = 2130968907;

        public static final int ATTR_9 = 2130968908;

        public static final int ATTR_10 = 2130968910;

        public static final int ATTR_11 = 2130968911;

        public static final int ATTR_12 = 2130968913;

        private Attr() { }
    }

    public static final class Styleable {
        /**
         * Entries at positions 2 through 12 equal ATTR_1 to ATTR_6 and then ATTR_8 to ATTR_12 in
         * order, and ATTR_7 is absent. The values are in ascending order, and the INDEX constants
         * below name each of the 13 positions.
         */
        public static final int[] styleableValues = {
                16843071, 16843072, 2130968738, 2130968739, 2130968740,
                2130968742, 2130968743, 2130968744, 2130968907, 2130968908,
                2130968910, 2130968911, 2130968913};

        /**
         * Each INDEX_n is a position in styleableValues, so INDEX_12 is the last valid index of
         * the 13-entry array. Inserting or removing an entry shifts every later index.
         */
        public static final int INDEX_0 = 0;

        public static final int INDEX_1 = 1;

        public static final int INDEX_2 = 2;

        public static final int INDEX_3 = 3;

        public static final int INDEX_4 = 4;

        public static final int INDEX_5 = 5;

        public static final int INDEX_6 = 6;

        public static final int INDEX_7 = 7;

        public static final int INDEX_8 = 8;

        public static final int INDEX_9 = 9;

        public static final int INDEX_10 = 10;

        public static final int INDEX_11 = 11;

        public static final int INDEX_12 = 12;

        private Styleable() { }
    }


}
