package app.di2;

/**
 * Adds no members; it exists only to join the listed interfaces.
 */
public abstract class ActivityComponentBase implements r8.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, w8.a_2 {
}
