package app.navigation;

public final class AppAttrs {

    /**
     * attrsCorner is attrsBorder without its middle id, and attrsStroke is attrsBorder plus one
     * id, so edits to shared ids must touch all three.
     */
    public static final int[] attrsPrimary = {16842766, 16843087, 2130903659, 2130903667, 2130904258};

    public static final int[] attrsBorder = {2130904315, 2130904316, 2130904317};

    public static final int[] attrsCorner = {2130904315, 2130904317};

    public static final int[] attrsStroke = {2130904315, 2130904316, 2130904317, 2130904318};

    public static final int[] attrsShape = {2130904171, 2130904180, 2130904301};
}
