/*
 * Two int values set in a static block, so read at run time, not inlined.
 */
package androidx.activity;

public final class k0_2 {
  private k0_2() {}

  public static final class a_2 {
    public static final int a;
    public static final int b;

    static {
      a = 2131296868;
      b = 2131297205;
    }

    private a_2() {}
  }
}
