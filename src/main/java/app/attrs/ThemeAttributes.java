/*
 * Holds a fixed table of int ids as one public static array.
 */
package app.attrs;

public final class ThemeAttributes {
    public static final int[] attributeIds = {2130903494, 2130903495, 2130903496, 2130903497, 2130903577, 2130904086,
            2130904087, 2130904170, 2130904368};
}
