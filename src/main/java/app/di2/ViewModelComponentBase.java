package app.di2;

/**
 * Includes AppInjector, so its instances accept inject(EventApplication).
 */
public abstract class ViewModelComponentBase implements s8.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, w8.a_2, AppInjector {
}
