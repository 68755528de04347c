package app.styles;

import com.mylaps.eventapp.fivekada.R;

/**
 * Fixed attribute id arrays, built once when the class loads: the coordinatorlayout styleables
 * CoordinatorLayout (pairAttrs) and CoordinatorLayout_Layout (groupAttrs). App attribute ids come
 * from R, in the ascending order aapt gives them.
 */
public final class StyleAttrs {
    public static final int[] groupAttrs;
    public static final int[] pairAttrs;

    static {
        pairAttrs = new int[]{R.attr.keylines, R.attr.statusBarBackground};
        groupAttrs = new int[]{16842931, R.attr.layout_behavior, R.attr.layout_anchor, R.attr.layout_keyline,
                R.attr.layout_anchorGravity, R.attr.layout_insetEdge, R.attr.layout_dodgeInsetEdges};
    }
}
