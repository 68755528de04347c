/*
 * Small view and notification helpers. setFeatureVisibility shows or hides a view based on feature
 * flags held in the shared FeatureFlagStore, and a wrapper fills in its isRequired default. The
 * notification check combines a channel's importance with the app-wide switch. setNavigationColors
 * builds one checked/unchecked color list and applies it to both the icons and the labels of a
 * bottom navigation bar.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

import kotlin.collections.ArraysKt;

import nu.veldezo.event_core.global.Feature;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;

import globalcache.FeatureFlagStore;

public final class UiHelpers {

    public final static <T extends View> void setFeatureVisibility(T view, Feature[] feature, boolean isRequired, Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(block, "block");
        FeatureFlagStore store = FeatureFlagStore.INSTANCE;

        Feature[] ve = Arrays.copyOf(feature, feature.length);
        Objects.requireNonNull(store);
        Intrinsics.checkNotNullParameter(ve, "features");

        // Every listed feature must be enabled. An empty array passes, because containsAll of an
        // empty list is true.
        boolean q = FeatureFlagStore.enabledFeatures.containsAll(ArraysKt.toList(ve));
        // 0 is View.VISIBLE and 8 is View.GONE. Example: if the features are enabled, isRequired
        // is false and the view is GONE, it stays GONE; with isRequired true it becomes VISIBLE.
        // Disabled features always hide the view.
        view.setVisibility((q && (isRequired || view.getVisibility() == 0)) ? 0 : 8);
        // The block runs whenever the features are enabled, even if the view stayed hidden.
        if (q) {
            block.invoke(view);
        }
    }

    /* for kotlin's default params */
    public static void setFeatureVisibilityWithDefault(View view, Feature[] feature, boolean isRequired, Function1 block, int flag) {
        // Bit 2 of flag means isRequired was omitted, so it becomes true; the other bits are
        // ignored.
        if ((flag & 2) != 0) {
            isRequired = true;
        }
        setFeatureVisibility(view, feature, isRequired, block);
    }

    /**
     * On API 26 and later, a channel whose importance is 0 counts as disabled. A missing
     * channel falls through to the app-wide check, so an unknown channelId can still return true.
     */
    public static final boolean isNotificationChannelEnabled(NotificationManagerCompat managerCompat, String channelId) {
        NotificationChannelCompat channelCompat;
        Intrinsics.checkNotNullParameter(managerCompat, "<this>");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        if (Build.VERSION.SDK_INT >= 26) {
            channelCompat = managerCompat.getNotificationChannelCompat(channelId);
            if (channelCompat != null && channelCompat.getImportance() == 0) {
                return false;
            }
        }
        return managerCompat.areNotificationsEnabled();
    }

    public static final void setNavigationColors(BottomNavigationView view, int selectedColor, int deselectedColor) {
        int[] colors = new int[]{selectedColor, deselectedColor};
        // ColorStateList uses the first state set that matches. Checked items therefore get
        // selectedColor, and the negated attribute catches every unchecked item.
        int[][] states = new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        view.setItemIconTintList(new ColorStateList(states, colors));
        view.setItemTextColor(new ColorStateList(states, colors));
    }
}
