package app.di2;

/**
 * Declares no members; it only joins the listed interfaces into one type.
 */
public abstract class AppComponentBase implements u8.a_2.a_3, u8.b_2.b_3, dagger.hilt.android.internal.managers.f_2.a_2, w8.a_2,
        re.h_2, hg.c_2 {
}
