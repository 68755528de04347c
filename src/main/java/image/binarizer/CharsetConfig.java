/*
 * Records once, at class load, whether the JVM default charset is named SJIS or EUC_JP, compared
 * case-insensitively, as a public boolean constant.
 */
package image.binarizer;

import java.nio.charset.Charset;

public final class CharsetConfig {
    public static final String DEFAULT_CHARSET = Charset.defaultCharset().name();
    public static final boolean IS_SJIS_OR_EUC_JP;

    static {
        boolean isDefaultCharsetSjis = true;
        if (!"SJIS".equalsIgnoreCase(DEFAULT_CHARSET)) {
            if (!"EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET)) {
                isDefaultCharsetSjis = false;
            }
        }
        IS_SJIS_OR_EUC_JP = isDefaultCharsetSjis;
    }
}
