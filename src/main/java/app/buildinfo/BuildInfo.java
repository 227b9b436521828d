/*
 * Fixed build settings as compile-time constants, which javac copies into any code reading them.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.notices";
    public static final String BUILD_TYPE = "release";
}
