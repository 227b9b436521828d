/*
 * Groups fixed integer constants by kind into nested holder classes, each with a private
 * constructor so it is never instantiated. The Styleable holder adds int arrays, several of whose
 * entries equal Attr constants, next to plain zero-based index constants. Every int field is a
 * compile-time constant, so Java copies its value into each class that uses it, and a changed
 * value here takes effect elsewhere only after those classes are recompiled. The arrays are not
 * constants in that sense and are read at run time. Neighbouring letters often have consecutive
 * values, but gaps occur, so a value cannot be worked out from a name's position.
 */
package com.quavorio.log;

/**
 * Declared final with a private constructor so it serves only as a namespace for the nested
 * holders.
 */
public final class ResourceIds {
  private ResourceIds() {}

  /**
   * attrC through attrL form one run of consecutive numbers, from 2130969107 up to 2130969116,
   * while the other Attr values stand apart.
   */
  public static final class Attr {
    public static final int attrA = 2130968624;
    public static final int attrB = 2130969105;
    public static final int attrC = 2130969107;
    public static final int attrD = 2130969108;
    public static final int attrE = 2130969109;
    public static final int attrF = 2130969110;
    public static final int attrG = 2130969111;
    public static final int attrH = 2130969112;
    public static final int attrI = 2130969113;
    public static final int attrJ = 2130969114;
    public static final int attrK = 2130969115;
    public static final int attrL = 2130969116;
    public static final int attrM = 2130969211;
    public static final int attrN = 2130969467;
    public static final int attrO = 2130969531;
    public static final int attrP = 2130969588;
    public static final int attrQ = 2130969860;

    private Attr() {}
  }

  /**
   * boolA and boolB are adjacent values, as are boolC and boolD, and boolE and boolF.
   */
  public static final class Bool {
    public static final int boolA = 2131099675;
    public static final int boolB = 2131099676;
    public static final int boolC = 2131099705;
    public static final int boolD = 2131099706;
    public static final int boolE = 2131100461;
    public static final int boolF = 2131100462;

    private Bool() {}
  }

  /**
   * dimenA to dimenG take seven consecutive values and dimenH to dimenV fifteen more, and the two
   * runs are far apart.
   */
  public static final class Dimen {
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

    private Dimen() {}
  }

  /**
   * drawableA to drawableF are consecutive, and drawableG to drawableN form a second run. The
   * value between drawableN and drawableO is not used here.
   */
  public static final class Drawable2 {
    public static final int drawableA = 2131230898;
    public static final int drawableB = 2131230899;
    public static final int drawableC = 2131230900;
    public static final int drawableD = 2131230901;
    public static final int drawableE = 2131230902;
    public static final int drawableF = 2131230903;
    public static final int drawableG = 2131230977;
    public static final int drawableH = 2131230978;
    public static final int drawableI = 2131230979;
    public static final int drawableJ = 2131230980;
    public static final int drawableK = 2131230981;
    public static final int drawableL = 2131230982;
    public static final int drawableM = 2131230983;
    public static final int drawableN = 2131230984;
    public static final int drawableO = 2131230986;
    public static final int drawableP = 2131230987;
    public static final int drawableQ = 2131230988;
    public static final int drawableR = 2131230989;

    private Drawable2() {}
  }

  /**
   * idLowerA to idLowerZ take the 26 consecutive values from 2131296272 to 2131296297, and
   * idUpperA to idUpperG continue straight on from 2131296298. The later idUpper constants and the
   * idLower…0 constants sit higher and are more spread out.
   */
  public static final class Id {
    public static final int idUpperA = 2131296298;
    public static final int idUpperB = 2131296299;
    public static final int idUpperC = 2131296300;
    public static final int idUpperD = 2131296301;
    public static final int idUpperE = 2131296302;
    public static final int idUpperF = 2131296303;
    public static final int idUpperG = 2131296304;
    public static final int idUpperH = 2131296315;
    public static final int idUpperI = 2131296317;
    public static final int idUpperJ = 2131296318;
    public static final int idUpperK = 2131296324;
    public static final int idUpperL = 2131296325;
    public static final int idUpperM = 2131296348;
    public static final int idUpperN = 2131296363;
    public static final int idUpperO = 2131296401;
    public static final int idUpperP = 2131296451;
    public static final int idUpperQ = 2131296529;
    public static final int idUpperR = 2131296569;
    public static final int idUpperS = 2131296570;
    public static final int idUpperT = 2131296615;
    public static final int idUpperU = 2131296619;
    public static final int idUpperV = 2131296649;
    public static final int idUpperW = 2131296650;
    public static final int idUpperX = 2131296769;
    public static final int idUpperY = 2131296772;
    public static final int idUpperZ = 2131296773;
    /**
     * Each idLower…0 constant has its own value, numerically apart from the same letter without
     * the 0. For example, idLowerA is 2131296272 while idLowerA0 is 2131296774.
     */
    public static final int idLowerA = 2131296272;
    public static final int idLowerA0 = 2131296774;
    public static final int idLowerB = 2131296273;
    public static final int idLowerB0 = 2131296874;
    public static final int idLowerC = 2131296274;
    public static final int idLowerC0 = 2131296875;
    public static final int idLowerD = 2131296275;
    public static final int idLowerD0 = 2131296988;
    public static final int idLowerE = 2131296276;
    public static final int idLowerE0 = 2131296989;
    public static final int idLowerF = 2131296277;
    public static final int idLowerF0 = 2131296990;
    public static final int idLowerG = 2131296278;
    public static final int idLowerG0 = 2131296991;
    public static final int idLowerH = 2131296279;
    public static final int idLowerH0 = 2131296992;
    public static final int idLowerI = 2131296280;
    public static final int idLowerI0 = 2131296993;
    public static final int idLowerJ = 2131296281;
    public static final int idLowerJ0 = 2131296994;
    public static final int idLowerK = 2131296282;
    public static final int idLowerK0 = 2131296995;
    public static final int idLowerL = 2131296283;
    public static final int idLowerL0 = 2131296996;
    public static final int idLowerM = 2131296284;
    public static final int idLowerM0 = 2131296997;
    public static final int idLowerN = 2131296285;
    public static final int idLowerN0 = 2131296998;
    public static final int idLowerO = 2131296286;
    public static final int idLowerO0 = 2131296999;
    public static final int idLowerP = 2131296287;
    public static final int idLowerP0 = 2131297000;
    public static final int idLowerQ = 2131296288;
    public static final int idLowerQ0 = 2131297004;
    public static final int idLowerR = 2131296289;
    public static final int idLowerR0 = 2131297005;
    public static final int idLowerS = 2131296290;
    public static final int idLowerS0 = 2131297127;
    public static final int idLowerT = 2131296291;
    public static final int idLowerT0 = 2131297128;
    public static final int idLowerU = 2131296292;
    public static final int idLowerU0 = 2131297204;
    public static final int idLowerV = 2131296293;
    public static final int idLowerW = 2131296294;
    public static final int idLowerX = 2131296295;
    public static final int idLowerY = 2131296296;
    public static final int idLowerZ = 2131296297;

    private Id() {}
  }

  /**
   * Inside ResourceIds this nested class hides java.lang.Integer, so code in this class that needs
   * the boxed type must write java.lang.Integer in full.
   */
  public static final class Integer {
    public static final int integerA = 2131361861;

    private Integer() {}
  }

  /**
   * layoutB to layoutG are consecutive, and layoutA sits apart below them.
   */
  public static final class Layout {
    public static final int layoutA = 2131492901;
    public static final int layoutB = 2131493012;
    public static final int layoutC = 2131493013;
    public static final int layoutD = 2131493014;
    public static final int layoutE = 2131493015;
    public static final int layoutF = 2131493016;
    public static final int layoutG = 2131493017;

    private Layout() {}
  }

  /**
   * stringA to stringG are consecutive, and stringH stands apart.
   */
  public static final class Strings {
    public static final int stringA = 2131820609;
    public static final int stringB = 2131820610;
    public static final int stringC = 2131820611;
    public static final int stringD = 2131820612;
    public static final int stringE = 2131820613;
    public static final int stringF = 2131820614;
    public static final int stringG = 2131820615;
    public static final int stringH = 2131820930;

    private Strings() {}
  }

  /**
   * styleA to styleE are consecutive, and styleF and styleG form a second adjacent pair.
   */
  public static final class Style {
    public static final int styleA = 2131886541;
    public static final int styleB = 2131886542;
    public static final int styleC = 2131886543;
    public static final int styleD = 2131886544;
    public static final int styleE = 2131886545;
    public static final int styleF = 2131886908;
    public static final int styleG = 2131886909;

    private Style() {}
  }

  /**
   * The index constants hold positions counted from zero, and nothing in this class links an index
   * name to a particular array. Several names share a value, such as indexA and indexL, which are
   * both 8. Every array here lists its entries in ascending order.
   */
  public static final class Styleable {
    public static final int indexA = 8;
    public static final int indexB = 9;
    public static final int indexD = 0;
    public static final int indexE = 1;
    public static final int indexF = 2;
    public static final int indexG = 3;
    public static final int indexH = 4;
    public static final int indexI = 5;
    public static final int indexJ = 6;
    public static final int indexK = 7;
    public static final int indexL = 8;
    public static final int indexM = 9;
    public static final int indexN = 10;
    public static final int indexO = 11;
    public static final int indexQ = 0;
    public static final int indexR = 1;
    public static final int indexLowerB = 0;
    public static final int indexLowerC = 1;
    public static final int indexLowerE = 0;
    public static final int indexLowerF = 1;
    public static final int indexLowerG = 2;
    public static final int indexLowerH = 3;
    public static final int indexLowerI = 4;
    public static final int indexLowerK = 0;
    public static final int indexLowerL = 1;
    public static final int indexLowerM = 2;
    public static final int indexLowerN = 3;
    public static final int indexLowerO = 4;
    public static final int indexLowerP = 5;
    public static final int indexLowerQ = 6;
    public static final int indexLowerS = 0;
    public static final int indexLowerT = 1;
    public static final int indexLowerU = 2;
    public static final int indexLowerV = 3;
    public static final int indexLowerW = 4;
    public static final int indexLowerX = 5;
    public static final int indexLowerY = 6;
    public static final int indexLowerZ = 7;
    /**
     * Its two entries equal attrO and attrP, in that order.
     */
    public static final int[] attrsA = { 2130969531, 2130969588 };
    /**
     * The last two entries equal attrA and attrM. The first three are smaller values not defined
     * anywhere in this class.
     */
    public static final int[] attrsD = { 16843173, 16843551, 16844359, 2130968624, 2130969211 };
    /**
     * Holds the values of attrC through attrI in the same order, so its seven positions run from 0
     * to 6.
     */
    public static final int[] attrsJ = { 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113 };
    /**
     * Its last five entries equal attrB, attrJ, attrK, attrL and attrQ. The first five are not
     * defined in this class.
     */
    public static final int[] attrsR = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969105, 2130969114, 2130969115, 2130969116, 2130969860 };
    /**
     * None of its twelve entries matches an Attr constant, and its valid positions are 0 to 11.
     */
    public static final int[] attrsC = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    /**
     * Its first entry is the same value as the first entry of attrsD.
     */
    public static final int[] attrsP = { 16843173, 16844052 };

    private Styleable() {}
  }
}
