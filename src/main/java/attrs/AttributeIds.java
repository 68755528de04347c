package attrs;

import com.mylaps.eventapp.fivekada.R;

/**
 * These are fixed id lists: the attributes of the core library styleables ColorStateListItem,
 * FontFamily, FontFamilyFont, GradientColor and GradientColorItem. App attribute ids come from R
 * (aapt assigns them at build time), in the ascending order obtainStyledAttributes needs. The
 * arrays are public and mutable, so any writer changes them for every reader.
 */
public final class AttributeIds {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};
    public static final int[] spacingAttrs = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderSystemFontFamily};
    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.fontStyle, R.attr.font,
            R.attr.fontWeight, R.attr.fontVariationSettings, R.attr.ttcIndex};
    public static final int[] paddingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id is also the first entry of colorAttrs.
     */
    public static final int[] shapeAttrs = {16843173, 16844052};
}
