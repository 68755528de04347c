package app.styles;

/**
 * Fixed attribute id arrays, built once when the class loads.
 */
public final class StyleAttrs {
    public static final int[] groupAttrs;
    public static final int[] pairAttrs;

    static {
        pairAttrs = new int[]{2130903734, 2130904147};
        groupAttrs = new int[]{16842931, 2130903749, 2130903750, 2130903751, 2130903800, 2130903810, 2130903811};
    }
}
