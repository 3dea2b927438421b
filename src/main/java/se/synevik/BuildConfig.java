package se.synevik;

/**
 * Klass med applikationens byggkonfiguration.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "se.synevik";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.5.12";
    public static final int VERSION_CODE = 24;
}
