/*
 * Groups integer resource ids by kind in static nested holder classes, and groups arrays of
 * attribute ids with the index constants that pick positions out of them. Most fields are set from
 * literals, so they are compile-time constants that Java copies into each class that reads them.
 * The few assigned in static blocks are not: reading one loads its holder class at run time, and
 * none of them can serve as a switch case label or an annotation value.
 */
package app.resources.legacy;

/**
 * 리소스 정의
 */
public final class LegacyResourceIds {
    /**
     * All members are static, and the private constructor stops code outside this class from
     * creating instances.
     */
    private LegacyResourceIds() { }

    /**
     * Every field here except attrB is also referenced by name from a StyleableIds array, so
     * changing a value here changes that array entry as well.
     */
    public static final class AttrIds {
        public static final int attrA = 2130968624;
        /**
         * Blank final, assigned only in the static block below, so attrB is not a constant
         * expression; callers read it at run time, which initialises AttrIds.
         */
        public static final int attrB;
        public static final int attrC = 2130969105;
        public static final int attrD = 2130969107;
        public static final int attrE = 2130969108;
        public static final int attrF = 2130969109;
        public static final int attrG = 2130969110;
        public static final int attrH = 2130969111;
        public static final int attrI = 2130969112;
        public static final int attrJ = 2130969114;
        public static final int attrK = 2130969115;
        public static final int attrL = 2130969116;
        public static final int attrM = 2130969210;
        public static final int attrN = 2130969222;
        public static final int attrO = 2130969223;
        public static final int attrP = 2130969224;
        public static final int attrQ = 2130969273;
        public static final int attrR = 2130969283;
        public static final int attrS = 2130969284;
        public static final int attrT = 2130969646;
        public static final int attrU = 2130969860;

        static {
            // Runs once when AttrIds is initialised; Java requires a blank static final to be
            // assigned exactly once here, so removing or repeating this line fails compilation.
            attrB = 2130968919;
        }

        private AttrIds() { }
    }

    /**
     * The ids are not contiguous (boolB to boolC jumps from 2131100462 to 2131100486, a step of
     * 24), so no id can be computed from a neighbour.
     */
    public static final class BoolIds {
        public static final int boolA = 2131100461;
        public static final int boolB = 2131100462;
        public static final int boolC = 2131100486;
        public static final int boolD = 2131100492;

        private BoolIds() { }
    }

    /**
     * Two consecutive runs, dimenA to dimenG (2131165279 to 2131165285) and dimenH to dimenV
     * (2131166053 to 2131166067); adjacent names differ by one only inside a run.
     */
    public static final class DimenIds {
        public static final int dimenA = 2131165279;
        public static final int dimenB = 2131165280;
        public static final int dimenC = 2131165281;
        public static final int dimenD = 2131165282;
        public static final int dimenE = 2131165283;
        public static final int dimenF = 2131165284;
        public static final int dimenG = 2131165285;
        public static final int dimenH = 2131166053;
        public static final int dimenI = 2131166054;
        public static final int dimenJ = 2131166055;
        public static final int dimenK = 2131166056;
        public static final int dimenL = 2131166057;
        public static final int dimenM = 2131166058;
        public static final int dimenN = 2131166059;
        public static final int dimenO = 2131166060;
        public static final int dimenP = 2131166061;
        public static final int dimenQ = 2131166062;
        public static final int dimenR = 2131166063;
        public static final int dimenS = 2131166064;
        public static final int dimenT = 2131166065;
        public static final int dimenU = 2131166066;
        public static final int dimenV = 2131166067;

        private DimenIds() { }
    }

    /**
     * The run breaks between drawableH and drawableI, which skips one value (2131230984 to
     * 2131230986), so letter order does not imply value plus one.
     */
    public static final class DrawableIds {
        public static final int drawableA = 2131230977;
        public static final int drawableB = 2131230978;
        public static final int drawableC = 2131230979;
        public static final int drawableD = 2131230980;
        public static final int drawableE = 2131230981;
        public static final int drawableF = 2131230982;
        public static final int drawableG = 2131230983;
        public static final int drawableH = 2131230984;
        public static final int drawableI = 2131230986;
        public static final int drawableJ = 2131230987;
        public static final int drawableK = 2131230988;
        public static final int drawableL = 2131230989;

        private DrawableIds() { }
    }

    /**
     * Value order differs from declaration order: idA to idZ hold the lowest values, the
     * capital-letter fields follow, and the fields ending in 0 hold the highest, up to 2131297138
     * in idV0.
     */
    public static final class IdIds {
        public static final int idCapA = 2131296298;
        public static final int idCapB = 2131296299;
        public static final int idCapC = 2131296300;
        public static final int idCapD = 2131296301;
        public static final int idCapE = 2131296302;
        public static final int idCapF = 2131296303;
        public static final int idCapG = 2131296304;
        public static final int idCapH = 2131296315;
        public static final int idCapI = 2131296317;
        public static final int idCapJ = 2131296318;
        public static final int idCapK = 2131296324;
        public static final int idCapL = 2131296325;
        public static final int idCapM = 2131296348;
        public static final int idCapN = 2131296363;
        public static final int idCapO = 2131296364;
        public static final int idCapP = 2131296401;
        public static final int idCapQ = 2131296451;
        public static final int idCapR = 2131296479;
        public static final int idCapS = 2131296529;
        public static final int idCapT = 2131296569;
        public static final int idCapU = 2131296570;
        public static final int idCapV = 2131296615;
        public static final int idCapW = 2131296619;
        public static final int idCapX = 2131296645;
        public static final int idCapY = 2131296649;
        public static final int idCapZ = 2131296650;
        /**
         * idA to idZ are 26 consecutive values, 2131296272 to 2131296297, and idCapA to idCapG
         * continue that run to 2131296304; later ids are sparse.
         */
        public static final int idA = 2131296272;
        public static final int idB = 2131296273;
        public static final int idC = 2131296274;
        public static final int idD = 2131296275;
        public static final int idE = 2131296276;
        public static final int idF = 2131296277;
        public static final int idG = 2131296278;
        public static final int idH = 2131296279;
        public static final int idI = 2131296280;
        public static final int idJ = 2131296281;
        public static final int idK = 2131296282;
        public static final int idL = 2131296283;
        public static final int idM = 2131296284;
        public static final int idN = 2131296285;
        public static final int idO = 2131296286;
        public static final int idP = 2131296287;
        public static final int idQ = 2131296288;
        public static final int idR = 2131296289;
        public static final int idS = 2131296290;
        public static final int idT = 2131296291;
        public static final int idU = 2131296292;
        public static final int idV = 2131296293;
        public static final int idW = 2131296294;
        public static final int idX = 2131296295;
        public static final int idY = 2131296296;
        public static final int idZ = 2131296297;
        public static final int idA0 = 2131296768;
        public static final int idB0 = 2131296769;
        public static final int idC0 = 2131296772;
        public static final int idD0 = 2131296773;
        public static final int idE0 = 2131296774;
        public static final int idF0 = 2131296872;
        public static final int idG0 = 2131296874;
        public static final int idH0 = 2131296875;
        public static final int idI0 = 2131296969;
        public static final int idJ0 = 2131296988;
        public static final int idK0 = 2131296989;
        public static final int idL0 = 2131296990;
        public static final int idM0 = 2131296991;
        public static final int idN0 = 2131296995;
        public static final int idO0 = 2131296997;
        public static final int idP0 = 2131296998;
        public static final int idQ0 = 2131296999;
        public static final int idR0 = 2131297004;
        public static final int idS0 = 2131297005;
        public static final int idT0 = 2131297127;
        public static final int idU0 = 2131297128;
        public static final int idV0 = 2131297138;

        private IdIds() { }
    }

    public static final class IntegerIds {
        public static final int integerA = 2131361861;

        private IntegerIds() { }
    }

    /**
     * layoutB to layoutG are consecutive (2131493012 to 2131493017), while layoutA stands apart
     * below them.
     */
    public static final class LayoutIds {
        public static final int layoutA = 2131492901;
        public static final int layoutB = 2131493012;
        public static final int layoutC = 2131493013;
        public static final int layoutD = 2131493014;
        public static final int layoutE = 2131493015;
        public static final int layoutF = 2131493016;
        public static final int layoutG = 2131493017;

        private LayoutIds() { }
    }

    public static final class PluralsIds {
        public static final int pluralsA = 2131820930;

        private PluralsIds() { }
    }

    public static final class StringIds {
        public static final int stringA = 2131886541;
        public static final int stringB = 2131886542;
        public static final int stringC = 2131886543;
        public static final int stringD = 2131886544;
        public static final int stringE = 2131886545;
        public static final int stringF = 2131886908;
        public static final int stringG = 2131886909;
        /**
         * Like attrB, a blank final set in the static block, so it is read at run time rather than
         * copied into callers and cannot label a switch case.
         */
        public static final int stringH;

        static {
            stringH = 2131887218;
        }

        private StringIds() { }
    }

    /**
     * Each array lists attribute ids, and each index constant is a position in one of them, so
     * inserting, removing or reordering an element shifts the meaning of every index after it. The
     * final modifier fixes only the array reference: every reader shares the same array, and an
     * element written through any reference is seen by all of them.
     */
    public static final class StyleableIds {
        /**
         * Five entries, so valid positions are 0 to 4, the range of indexSmallB to indexSmallF;
         * for example attrsA[indexSmallE] is attrsA[3], which holds AttrIds.attrA, 2130968624.
         */
        public static final int[] attrsA = { 16843173, 16843551, 16844359, AttrIds.attrA, 2130969211 };
        /**
         * indexY and indexZ are 0 and 1, which fit the two entries of attrsCapX.
         */
        public static final int indexY = 0;
        public static final int indexZ = 1;
        /**
         * indexL to indexW run from 0 to 11, exactly the span of the twelve-entry attrsCapK;
         * indexW is the last valid position there, and any of these above 1 is out of range for
         * attrsCapX.
         */
        public static final int indexL = 0;
        public static final int indexM = 1;
        public static final int indexN = 2;
        public static final int indexO = 3;
        public static final int indexP = 4;
        public static final int indexQ = 5;
        public static final int indexR = 6;
        public static final int indexS = 7;
        public static final int indexT = 8;
        public static final int indexU = 9;
        public static final int indexV = 10;
        public static final int indexW = 11;
        /**
         * Two entries, so only positions 0 and 1 are valid; these are the values that the static
         * block gives indexSmallH and indexSmallI.
         */
        public static final int[] attrsG = { AttrIds.attrM, AttrIds.attrT };
        /**
         * Seven entries; indexSmallK to indexSmallQ cover positions 0 to 6. For example,
         * attrsJ[indexSmallN] is attrsJ[3], which holds AttrIds.attrP.
         */
        public static final int[] attrsJ = { 16842931, AttrIds.attrN, AttrIds.attrO, AttrIds.attrP, AttrIds.attrQ, AttrIds.attrR, AttrIds.attrS };
        public static final int indexSmallB = 0;
        public static final int indexSmallC = 1;
        public static final int indexSmallD = 2;
        public static final int indexSmallE = 3;
        public static final int indexSmallF = 4;
        /**
         * indexSmallH, indexSmallI and indexSmallK to indexSmallQ are blank finals set in the
         * static block. Unlike the other indexes, they are not constant expressions, so reading
         * them initialises StyleableIds.
         */
        public static final int indexSmallH;
        public static final int indexSmallI;
        /**
         * Seven entries; indexSmallS to indexSmallY are 0 to 6, so attrsR[indexSmallY] reads the
         * last entry, 2130969113.
         */
        public static final int[] attrsR = { AttrIds.attrD, AttrIds.attrE, AttrIds.attrF, AttrIds.attrG, AttrIds.attrH, AttrIds.attrI, 2130969113 };
        public static final int indexSmallK;
        public static final int indexSmallL;
        public static final int indexSmallM;
        public static final int indexSmallN;
        public static final int indexSmallO;
        public static final int indexSmallP;
        public static final int indexSmallQ;
        /**
         * Ten entries; indexA to indexJ are 0 to 9. For example, attrsZ[indexF] is attrsZ[5],
         * which holds AttrIds.attrC.
         */
        public static final int[] attrsZ = { 16844082, 16844083, 16844095, 16844143, 16844144, AttrIds.attrC, AttrIds.attrJ, AttrIds.attrK, AttrIds.attrL, AttrIds.attrU };
        public static final int indexSmallS = 0;
        public static final int indexSmallT = 1;
        public static final int indexSmallU = 2;
        public static final int indexSmallV = 3;
        public static final int indexSmallW = 4;
        public static final int indexSmallX = 5;
        public static final int indexSmallY = 6;
        public static final int indexA = 0;
        public static final int indexB = 1;
        public static final int indexC = 2;
        public static final int indexD = 3;
        public static final int indexE = 4;
        public static final int indexF = 5;
        public static final int indexG = 6;
        public static final int indexH = 7;
        public static final int indexI = 8;
        public static final int indexJ = 9;
        public static final int[] attrsCapK = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        /**
         * The first entry, 16843173, is also the first entry of attrsA.
         */
        public static final int[] attrsCapX = { 16843173, 16844052 };

        static {
            // Nothing in this block reads these fields, so the order of assignment does not
            // matter; each must be assigned exactly once or compilation fails.
            indexSmallH = 0;
            indexSmallI = 1;
            indexSmallK = 0;
            indexSmallL = 1;
            indexSmallM = 2;
            indexSmallN = 3;
            indexSmallO = 4;
            indexSmallP = 5;
            indexSmallQ = 6;
        }

        private StyleableIds() { }
    }
}
