package attrs;

/**
 * These are fixed id lists. The arrays are public and mutable, so any writer changes them for
 * every reader.
 */
public final class AttributeIds {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130903091, 2130903735};
    public static final int[] spacingAttrs = {2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903616, 2130903625, 2130903626,
            2130903627, 2130904349};
    public static final int[] paddingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id is also the first entry of colorAttrs.
     */
    public static final int[] shapeAttrs = {16843173, 16844052};
}
