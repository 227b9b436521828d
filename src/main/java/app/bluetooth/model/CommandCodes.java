/*
 * Holds string constants of two kinds: two-character digit strings "30" to "39" and four-character
 * lowercase codes beginning "aa". Declarations alternate, so each DIGIT_3n is followed by one
 * CODE_ constant, and CODE_AA43 is the only code with no digit before it.
 */
package app.bluetooth.model;

public class CommandCodes {
    /**
     * Values are lowercase, so String.equals against uppercase text will not match them.
     */
    public static final String DIGIT_30 = "30";
    public static final String CODE_AA12 = "aa12";
    public static final String DIGIT_31 = "31";
    public static final String CODE_AA76 = "aa76";
    public static final String DIGIT_32 = "32";
    public static final String CODE_AA14 = "aa14";
    public static final String DIGIT_33 = "33";
    public static final String CODE_AA22 = "aa22";
    public static final String DIGIT_34 = "34";
    public static final String CODE_AA24 = "aa24";
    public static final String DIGIT_35 = "35";
    public static final String CODE_AA46 = "aa46";
    public static final String DIGIT_36 = "36";
    public static final String CODE_AA00 = "aa00";
    public static final String DIGIT_37 = "37";
    public static final String CODE_AA02 = "aa02";
    public static final String DIGIT_38 = "38";
    public static final String CODE_AA04 = "aa04";
    public static final String DIGIT_39 = "39";
    public static final String CODE_AA73 = "aa73";
    public static final String CODE_AA43 = "aa43";

}
