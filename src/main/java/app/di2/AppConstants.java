/*
 * Holds one shared boxed Long default id in a final class.
 */
package app.di2;

public final class AppConstants {
    public static final Long DEFAULT_ID = 92L;
}
