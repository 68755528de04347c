/*
 * Runs on every NavController destination change for MainActivity. It logs a screen_view analytics
 * event named after the destination label. Then, for destinations other than dialogs, it sets the
 * bottom navigation's visibility and lets the live-tracking feature adjust the centre button.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.article.bind.ArticleDataSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.global.Feature;

public final class NavigationDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Logs the screen view and shows the bottom navigation only on its own destinations
    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.defaultFlags;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        MainViewModel viewModel = mainActivity.getViewModel();
        // String.valueOf turns a missing label into the text null, so unlabelled destinations are
        // still logged.
        String screenName = String.valueOf(destination.getLabel());
        Objects.requireNonNull(viewModel);
        ArticleDataSource articleDataSource = viewModel.analyticsTracker;
        Objects.requireNonNull(articleDataSource);
        articleDataSource.tracker.logEvent(new LoggedEvent("screen_view", new EventParams.ScreenView(screenName), null, 4));
        // Dialogs open over the current screen, so moving to one leaves the bottom navigation as
        // it was.
        if (!Intrinsics.areEqual(destination.getNavigatorName(), "dialog")) {
            View bottomNav = mainActivity.getBinding().bottomNav;
            Intrinsics.checkNotNullExpressionValue(bottomNav, "binding.bottomNav");
            // 0 is View.VISIBLE and 8 is View.GONE; the bar shows only when the destination id is
            // in menuIds.
            bottomNav.setVisibility(mainActivity.menuIds.contains(Integer.valueOf(destination.getId())) ? 0 : 8);
            // CenterButtonVisibility is applied only while the live-tracking feature is enabled.
            Feature.LIVE_TRACKING.applyIfEnabled(new CenterButtonVisibility(mainActivity));
        }
    }
}
