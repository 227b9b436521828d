/*
 * Groups Android resource identifiers as int constants in nested holder classes, one per resource
 * kind, for lookups through Resources and views. Each holder has a private constructor, so none is
 * ever instantiated. Styleable pairs attribute-id arrays with index constants. Each index names a
 * position in the array declared just before it, and that is also the position of the attribute's
 * value in a TypedArray obtained with that array.
 */
package app.resources3;

public final class AppResources {
    private AppResources() {}

    /**
     * Eleven boolean resource ids whose values run consecutively from bool1 to bool11.
     */
    public static final class Bools {
        private Bools() {}

        public static final int bool1 = 2131099717;
        public static final int bool2 = 2131099718;
        public static final int bool3 = 2131099719;
        public static final int bool4 = 2131099720;
        public static final int bool5 = 2131099721;
        public static final int bool6 = 2131099722;
        public static final int bool7 = 2131099723;
        public static final int bool8 = 2131099724;
        public static final int bool9 = 2131099725;
        public static final int bool10 = 2131099726;
        public static final int bool11 = 2131099727;
    }

    /**
     * Several of these values reappear in the Styleable arrays below, so a changed value here must
     * also be changed there.
     */
    public static final class Attrs {
        private Attrs() {}

        public static final int attr1 = 2130968732;
        public static final int attr2 = 2130968794;
        public static final int attr3 = 2130968870;
        public static final int attr4 = 2130969157;
        public static final int attr5 = 2130969158;
        public static final int attr6 = 2130969557;
    }

    /**
     * Values are consecutive through drawable19, after which drawable20 jumps ahead, so an id
     * cannot be derived by adding an offset to drawable1.
     */
    public static final class Drawables {
        private Drawables() {}

        public static final int drawable1 = 2131230862;
        public static final int drawable2 = 2131230863;
        public static final int drawable3 = 2131230864;
        public static final int drawable4 = 2131230865;
        public static final int drawable5 = 2131230866;
        public static final int drawable6 = 2131230867;
        public static final int drawable7 = 2131230868;
        public static final int drawable8 = 2131230869;
        public static final int drawable9 = 2131230870;
        public static final int drawable10 = 2131230871;
        public static final int drawable11 = 2131230872;
        public static final int drawable12 = 2131230873;
        public static final int drawable13 = 2131230874;
        public static final int drawable14 = 2131230875;
        public static final int drawable15 = 2131230876;
        public static final int drawable16 = 2131230877;
        public static final int drawable17 = 2131230878;
        public static final int drawable18 = 2131230879;
        public static final int drawable19 = 2131230880;
        public static final int drawable20 = 2131230891;
        public static final int drawable21 = 2131230892;
    }

    /**
     * View ids in ascending order, but not consecutive.
     */
    public static final class Ids {
        private Ids() {}

        public static final int id1 = 2131296329;
        public static final int id2 = 2131296330;
        public static final int id3 = 2131296350;
        public static final int id4 = 2131296431;
        public static final int id5 = 2131296571;
        public static final int id6 = 2131296648;
        public static final int id7 = 2131296768;
        public static final int id8 = 2131296968;
        public static final int id9 = 2131297217;
    }

    /**
     * Values are consecutive except that string9 skips one value after string8.
     */
    public static final class Strings {
        private Strings() {}

        public static final int string1 = 2131820626;
        public static final int string2 = 2131820627;
        public static final int string3 = 2131820628;
        public static final int string4 = 2131820629;
        public static final int string5 = 2131820630;
        public static final int string6 = 2131820631;
        public static final int string7 = 2131820632;
        public static final int string8 = 2131820633;
        public static final int string9 = 2131820635;
        public static final int string10 = 2131820636;
        public static final int string11 = 2131820637;
        public static final int string12 = 2131820638;
        public static final int string13 = 2131820639;
        public static final int string14 = 2131820640;
        public static final int string15 = 2131820641;
        public static final int string16 = 2131820642;
        public static final int string17 = 2131820643;
    }

    public static final class Styleable {
        private Styleable() {}

        /**
         * Holds the values of attr2, attr4 and attr5 in that order, and the three indices below
         * point into it.
         */
        public static final int[] styleableAttrs = {2130968794, 2130969157, 2130969158};
        /**
         * For example, styleableOne = 1 selects 2130969157, the value of attr4.
         */
        public static final int styleableZero = 0;
        public static final int styleableOne = 1;
        public static final int styleableTwo = 2;

        /**
         * Five ids in ascending order: the first, third and fourth equal attr1, attr3 and attr6,
         * and the second and fifth have no constant in Attrs. The indices below rely on this
         * order, so inserting an id shifts every later index.
         */
        public static final int[] styleableList = {
                2130968732,
                2130968737,
                2130968870,
                2130969557,
                2130969704,
        };
        /**
         * These five indices, 0 to 4, point into styleableList. For example, styleableFive = 3
         * selects 2130969557, which is attr6. styleableFlag and styleableZero are both 0 but index
         * different arrays.
         */
        public static final int styleableFlag = 0;
        public static final int styleableThree = 1;
        public static final int styleableFour = 2;
        public static final int styleableFive = 3;
        public static final int styleableSix = 4;
    }
}
