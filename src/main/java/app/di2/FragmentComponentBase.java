package app.di2;

/**
 * Adds no members; it only joins the three listed interfaces.
 */
public abstract class FragmentComponentBase implements w8.a_2, ef.f_2, tg.c_2 {
}
