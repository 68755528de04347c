package app.ui2;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;

import ja.h_2;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;

import kotlin.collections.i_2;

import nu.veldezo.event_core.global.Feature;

import z.j_2;
import z.r_2;

import kotlin.Unit;

import globalcache.FeatureFlagStore;

public final class UiHelpers {

    /**
     * The view becomes VISIBLE (0) only if every listed feature is enabled and either isRequired
     * is true or the view is already visible. In every other case it becomes GONE (8). So with
     * isRequired false, a hidden view stays hidden.
     */
    public final static <T extends View> void setFeatureVisibility(T view, Feature[] feature, boolean isRequired, l_2<? super T, m_2> block) {
        h_2.e(view, "<this>");
        h_2.e(feature, "feature");
        h_2.e(block, "block");
        FeatureFlagStore store = FeatureFlagStore.INSTANCE;

        Feature[] ve = Arrays.copyOf(feature, feature.length);
        Objects.requireNonNull(store);
        h_2.e(ve, "features");

        boolean q = FeatureFlagStore.enabledFeatures.containsAll(i_2.b0(ve));
        view.setVisibility((q && (isRequired || view.getVisibility() == 0)) ? 0 : 8);
        // block runs whenever all features are enabled, even if the view was left GONE.
        if (q) {
            block.m(view);
        }
    }

    /* for kotlin's default params */
    public static void setFeatureVisibilityWithDefault(View view, Feature[] feature, boolean isRequired, l_2 block, int flag) {
        // Bit 2 of flag means the caller left out isRequired, which then defaults to true.
        if ((flag & 2) != 0) {
            isRequired = true;
        }
        setFeatureVisibility(view, feature, isRequired, block);
    }

    /**
     * On API 26 and later, a channel whose copy has c equal to 0 counts as disabled. A missing
     * channel falls through to the app-wide check, so an unknown channelId can still return true.
     */
    public static final boolean isNotificationChannelEnabled(r_2 managerCompat, String channelId) {
        NotificationChannel notificationChannel;
        j_2 channelCompat;
        h_2.e(managerCompat, "<this>");
        h_2.e(channelId, "channelId");
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel = null;
            if (Build.VERSION.SDK_INT >= 26) {
                notificationChannel = managerCompat.b.getNotificationChannel(channelId);
            }
            if (notificationChannel != null) {
                channelCompat = new j_2(notificationChannel.getId(), notificationChannel.getImportance());
                channelCompat.b = notificationChannel.getName();
                channelCompat.d = notificationChannel.getDescription();
                channelCompat.e = notificationChannel.getGroup();
                channelCompat.f = notificationChannel.canShowBadge();
                channelCompat.g = notificationChannel.getSound();
                channelCompat.h = notificationChannel.getAudioAttributes();
                channelCompat.i = notificationChannel.shouldShowLights();
                channelCompat.j = notificationChannel.getLightColor();
                channelCompat.k = notificationChannel.shouldVibrate();
                channelCompat.l = notificationChannel.getVibrationPattern();
                if (Build.VERSION.SDK_INT >= 30) {
                    channelCompat.m = notificationChannel.getParentChannelId();
                    channelCompat.n = notificationChannel.getConversationId();
                }
                notificationChannel.canBypassDnd();
                notificationChannel.getLockscreenVisibility();
                if (Build.VERSION.SDK_INT >= 29) {
                    notificationChannel.canBubble();
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    notificationChannel.isImportantConversation();
                }
            } else {
                channelCompat = null;
            }
            if (channelCompat != null && channelCompat.c == 0) {
                return false;
            }
        }
        boolean areNotificationsEnabled;
        if (Build.VERSION.SDK_INT >= 24) {
            areNotificationsEnabled = managerCompat.b.areNotificationsEnabled();
        } else {
            // Below API 24 the app-op for posting notifications is queried through reflection
            AppOpsManager appOps = (AppOpsManager) managerCompat.a_5.getSystemService("appops");
            ApplicationInfo appInfo = managerCompat.a_5.getApplicationInfo();
            String packageName = managerCompat.a_5.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Calls checkOpNoThrow(op, uid, package) with the value of the hidden
                // OP_POST_NOTIFICATION field as the op.
                int opMode = ((Integer) appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                        .invoke(appOps,
                                ((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue(),
                                uid, packageName)).intValue();
                // 0 is AppOpsManager.MODE_ALLOWED. Any other mode counts as disabled.
                areNotificationsEnabled = opMode == 0;
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                areNotificationsEnabled = true;
            }
        }
        return areNotificationsEnabled;
    }

    public static final void setNavigationColors(BottomNavigationView view, int selectedColor, int deselectedColor) {
        int[] colors = new int[]{selectedColor, deselectedColor};
        // ColorStateList uses the first state that matches, and colors pair with states by index.
        // So the checked state maps to selectedColor and the unchecked state to deselectedColor.
        int[][] states = new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        view.setItemIconTintList(new ColorStateList(states, colors));
        view.setItemTextColor(new ColorStateList(states, colors));
    }
}
