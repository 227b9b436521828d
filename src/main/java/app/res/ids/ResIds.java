/*
 * Holds one compiled Android dimension resource identifier in a non-instantiable holder.
 */
package app.res.ids;

public final class ResIds {
    private ResIds() {}

    public static final class Dimens {
        private Dimens() {}

        public static final int dimen1 = 2131297207;
    }
}
