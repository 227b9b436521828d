/*
 * Groups int constants into final nested holder classes that are never instantiated, and every
 * member is read statically as a_2.holder.name. j_2 combines two kinds of member: int arrays that
 * repeat values found in a_3, and runs of index constants counted from zero that match the
 * positions in each array. The Java compiler inlines static final ints with literal values into
 * the classes that read them, so changing a value here reaches compiled callers only when they are
 * rebuilt.
 */
package t0;

public final class a_2 {
    /**
     * Private and empty so the outer class cannot be created; each nested class follows the same
     * pattern.
     */
    private a_2() {
    }

    /**
     * Values rise with declaration order from a to v; b through f are five consecutive numbers,
     * and h through m are six.
     */
    public static final class a_3 {

        /**
         * Also stored as the fourth element of j_2.a, so a change here must be copied there by
         * hand.
         */
        public static final int a = 2130968624;

        public static final int b = 2130969065;

        public static final int c = 2130969066;

        public static final int d = 2130969067;

        public static final int e = 2130969068;

        public static final int f = 2130969069;

        /**
         * g, n, o, p and v reappear in j_2.o, and h through m reappear in j_2.g.
         */
        public static final int g = 2130969105;

        public static final int h = 2130969107;

        public static final int i = 2130969108;

        public static final int j = 2130969109;

        public static final int k = 2130969110;

        public static final int l = 2130969111;

        public static final int m = 2130969112;

        public static final int n = 2130969114;

        public static final int o = 2130969115;

        public static final int p = 2130969116;

        /**
         * b through f, q, s, t and u also appear in j_2.P, while r appears in no array of j_2.
         */
        public static final int q = 2130969221;

        public static final int r = 2130969541;

        public static final int s = 2130969547;

        public static final int t = 2130969616;

        public static final int u = 2130969627;

        public static final int v = 2130969860;

        private a_3() {
        }
    }

    /**
     * Six ascending values, none of which occur in the arrays of j_2.
     */
    public static final class b_2 {

        public static final int a = 2131099675;

        public static final int b = 2131099676;

        public static final int c = 2131100461;

        public static final int d = 2131100462;

        public static final int e = 2131100486;

        public static final int f = 2131100492;

        private b_2() {
        }
    }

    public static final class c_2 {

        /**
         * A and B are declared first but hold the two largest values, directly after z, so by
         * value the order is a through z, then A and B.
         */
        public static final int A = 2131166066;

        public static final int B = 2131166067;

        public static final int a = 2131165279;

        public static final int b = 2131165280;

        public static final int c = 2131165281;

        public static final int d = 2131165282;

        public static final int e = 2131165283;

        public static final int f = 2131165284;

        public static final int g = 2131165285;

        /**
         * The values form consecutive runs: a to g, h to j, k to m, and n through B.
         */
        public static final int h = 2131165369;

        public static final int i = 2131165370;

        public static final int j = 2131165371;

        public static final int k = 2131165398;

        public static final int l = 2131165399;

        public static final int m = 2131165400;

        public static final int n = 2131166053;

        public static final int o = 2131166054;

        public static final int p = 2131166055;

        public static final int q = 2131166056;

        public static final int r = 2131166057;

        public static final int s = 2131166058;

        public static final int t = 2131166059;

        public static final int u = 2131166060;

        public static final int v = 2131166061;

        public static final int w = 2131166062;

        public static final int x = 2131166063;

        public static final int y = 2131166064;

        public static final int z = 2131166065;

        private c_2() {
        }
    }

    /**
     * Twelve values: a through h are consecutive, one number is skipped before i, then i through l
     * continue consecutively.
     */
    public static final class d_2 {

        public static final int a = 2131230977;

        public static final int b = 2131230978;

        public static final int c = 2131230979;

        public static final int d = 2131230980;

        public static final int e = 2131230981;

        public static final int f = 2131230982;

        public static final int g = 2131230983;

        public static final int h = 2131230984;

        public static final int i = 2131230986;

        public static final int j = 2131230987;

        public static final int k = 2131230988;

        public static final int l = 2131230989;

        private d_2() {
        }
    }

    /**
     * Declarations interleave single letters with a0 to p0, but by value the order is a to z, then
     * A to Z, then a0 to p0, each higher than the one before.
     */
    public static final class e_2 {

        public static final int A = 2131296298;

        public static final int B = 2131296299;

        public static final int C = 2131296300;

        public static final int D = 2131296301;

        public static final int E = 2131296302;

        public static final int F = 2131296303;

        public static final int G = 2131296304;

        public static final int H = 2131296315;

        public static final int I = 2131296317;

        public static final int J = 2131296318;

        public static final int K = 2131296324;

        public static final int L = 2131296325;

        public static final int M = 2131296348;

        public static final int N = 2131296363;

        public static final int O = 2131296401;

        public static final int P = 2131296451;

        public static final int Q = 2131296529;

        public static final int R = 2131296569;

        public static final int S = 2131296570;

        public static final int T = 2131296615;

        public static final int U = 2131296619;

        public static final int V = 2131296620;

        public static final int W = 2131296649;

        public static final int X = 2131296650;

        public static final int Y = 2131296769;

        public static final int Z = 2131296772;

        /**
         * a through G form one consecutive run of 33 values; from H on, the gaps are uneven.
         */
        public static final int a = 2131296272;

        public static final int a0 = 2131296773;

        public static final int b = 2131296273;

        public static final int b0 = 2131296774;

        public static final int c = 2131296274;

        public static final int c0 = 2131296874;

        public static final int d = 2131296275;

        public static final int d0 = 2131296875;

        public static final int e = 2131296276;

        public static final int e0 = 2131296988;

        public static final int f = 2131296277;

        public static final int f0 = 2131296989;

        public static final int g = 2131296278;

        public static final int g0 = 2131296990;

        public static final int h = 2131296279;

        public static final int h0 = 2131296991;

        public static final int i = 2131296280;

        public static final int i0 = 2131296995;

        public static final int j = 2131296281;

        public static final int j0 = 2131296997;

        public static final int k = 2131296282;

        public static final int k0 = 2131296998;

        public static final int l = 2131296283;

        public static final int l0 = 2131296999;

        public static final int m = 2131296284;

        public static final int m0 = 2131297004;

        public static final int n = 2131296285;

        public static final int n0 = 2131297005;

        public static final int o = 2131296286;

        public static final int o0 = 2131297127;

        public static final int p = 2131296287;

        public static final int p0 = 2131297128;

        public static final int q = 2131296288;

        public static final int r = 2131296289;

        public static final int s = 2131296290;

        public static final int t = 2131296291;

        public static final int u = 2131296292;

        public static final int v = 2131296293;

        public static final int w = 2131296294;

        public static final int x = 2131296295;

        public static final int y = 2131296296;

        public static final int z = 2131296297;

        private e_2() {
        }
    }

    /**
     * f_2 and h_2 each hold a single constant behind the same private constructor.
     */
    public static final class f_2 {

        public static final int a = 2131361861;

        private f_2() {
        }
    }

    /**
     * a stands apart from b through g, which are six consecutive values.
     */
    public static final class g_2 {

        public static final int a = 2131492901;

        public static final int b = 2131493012;

        public static final int c = 2131493013;

        public static final int d = 2131493014;

        public static final int e = 2131493015;

        public static final int f = 2131493016;

        public static final int g = 2131493017;

        private g_2() {
        }
    }

    public static final class h_2 {

        public static final int a = 2131820930;

        private h_2() {
        }
    }

    /**
     * a through e are consecutive, as are f and g.
     */
    public static final class i_2 {

        public static final int a = 2131886541;

        public static final int b = 2131886542;

        public static final int c = 2131886543;

        public static final int d = 2131886544;

        public static final int e = 2131886545;

        public static final int f = 2131886908;

        public static final int g = 2131886909;

        private i_2() {
        }
    }

    /**
     * Each int array is followed, in letter order, by index constants counting from zero with one
     * per element: b to f for a, h to n for g, p to y for o, A to L for z, N and O for M, and Q to
     * Z plus a0 and b0 for P. For example, o has ten elements and y is 9, so o[y] is 2130969860,
     * the same value as a_3.v.
     */
    public static final class j_2 {

        /**
         * The twelve indices 0 to 11 match the twelve elements of z, so L is its last index.
         */
        public static final int A = 0;

        public static final int B = 1;

        public static final int C = 2;

        public static final int D = 3;

        public static final int E = 4;

        public static final int F = 5;

        public static final int G = 6;

        public static final int H = 7;

        public static final int I = 8;

        public static final int J = 9;

        public static final int K = 10;

        public static final int L = 11;

        /**
         * M has two elements, so only indices 0 and 1 exist for it.
         */
        public static final int N = 0;

        public static final int O = 1;

        /**
         * Q to Z give 0 to 9, and a0 and b0 extend the run to 10 and 11, covering all twelve
         * elements of P.
         */
        public static final int Q = 0;

        public static final int R = 1;

        public static final int S = 2;

        public static final int T = 3;

        public static final int U = 4;

        public static final int V = 5;

        public static final int W = 6;

        public static final int X = 7;

        public static final int Y = 8;

        public static final int Z = 9;

        public static final int a0 = 10;

        /**
         * b to f cover the five elements of a, and a[f] is 2130969211, which no field of a_3
         * holds.
         */
        public static final int b = 0;

        public static final int b0 = 11;

        public static final int c = 1;

        public static final int d = 2;

        public static final int e = 3;

        public static final int f = 4;

        /**
         * h to n cover the seven elements of g, and g[n] is 2130969113, the only value in g not
         * present in a_3.
         */
        public static final int h = 0;

        public static final int i = 1;

        public static final int j = 2;

        public static final int k = 3;

        public static final int l = 4;

        public static final int m = 5;

        public static final int n = 6;

        /**
         * In o, indices 0 to 4 hold values below any a_3 field, so the values copied from a_3 sit
         * at indices 5 to 9.
         */
        public static final int p = 0;

        public static final int q = 1;

        public static final int r = 2;

        public static final int s = 3;

        public static final int t = 4;

        public static final int u = 5;

        public static final int v = 6;

        public static final int w = 7;

        public static final int x = 8;

        public static final int y = 9;

        /**
         * Elements ascend, as they do in all six arrays here; the first three are below every a_3
         * value and the last two are at least a_3.a.
         */
        public static final int[] a = {
                16843173, 16843551, 16844359, 2130968624, 2130969211
        };

        /**
         * Holds a_3.h through a_3.m in order, followed by one value that is exactly one higher
         * than m.
         */
        public static final int[] g = {
                2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113
        };

        public static final int[] o = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969105, 2130969114, 2130969115,
                2130969116, 2130969860
        };

        /**
         * None of the twelve values in z matches any other field or array element in a_2.
         */
        public static final int[] z = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };

        /**
         * Its first element equals j_2.a[0], so the two arrays share that value.
         */
        public static final int[] M = {
            16843173, 16844052
        };

        /**
         * The first three values are below any a_3 field, and the remaining nine copy a_3.b
         * through f, then q, s, t and u, in that order.
         */
        public static final int[] P = {
            16842948, 16842987, 16842993, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
            2130969221, 2130969547, 2130969616, 2130969627
        };

        private j_2() {
        }
    }
}
