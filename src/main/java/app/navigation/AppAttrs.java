/*
 * Groups int arrays of attribute ids for views to read: attrsPrimary names platform and app
 * attributes, while the other four arrays are literal ids, and attrsCorner and attrsStroke reuse
 * entries of attrsBorder.
 */
package app.navigation;

import com.mylaps.eventapp.fivekada.R;

public final class AppAttrs {

    public static final int[] attrsPrimary = {android.R.attr.enabled, android.R.attr.text, R.attr.eventButtonIcon,
            R.attr.eventButtonIconTint, R.attr.eventButtonTextColor};

    public static final int[] attrsBorder = {2130904315, 2130904316, 2130904317};

    public static final int[] attrsCorner = {2130904315, 2130904317};

    public static final int[] attrsStroke = {2130904315, 2130904316, 2130904317, 2130904318};

    public static final int[] attrsShape = {2130904171, 2130904180, 2130904301};
}
