package app.di2;

/**
 * Adds no members; it only joins the two listed interfaces.
 */
public abstract class ViewComponentBase implements u8.b_2.c_2, w8.a_2 {
}
