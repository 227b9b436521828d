/*
 * Holds one Android style resource identifier in a non-instantiable Themes holder.
 */
package app.theme2;

public final class ThemeRes {
    private ThemeRes() {}

    public static final class Themes {
        private Themes() {}

        public static final int themeDialog = 2131886718;
    }
}
