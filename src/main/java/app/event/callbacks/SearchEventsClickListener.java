/*
 * Handles two kinds of clicks on a SearchEventsFragment, chosen by type. Type 0 navigates up and
 * hides the soft keyboard using the back view's window token; any other value smooth-scrolls the
 * result list to its first item.
 */
package app.event.callbacks;

import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TopSmoothScroller;
import app.ui.FragmentUtilsKt;

import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.events_search.SearchEventsFragment;

public final class SearchEventsClickListener implements View.OnClickListener {
    public final SearchEventsFragment fragment;
    /**
     * 0 selects the back action; every other value selects scrolling to the top.
     */
    public final int type;

    public SearchEventsClickListener(SearchEventsFragment fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((NavController) this.fragment.getNavigator()).navigateUp();
                // The token is read from the binding's back view after navigation has been
                // requested.
                IBinder windowToken = this.fragment.getBinding().back.getWindowToken();
                FragmentUtilsKt.hideKeyboard(this.fragment, windowToken);
                return;
            default:
                // Scroll the list back to the first item.
                RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(this.fragment.requireContext());
                topSmoothScroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = this.fragment.getBinding().list.getLayoutManager();
                // With no layout manager attached, the click is ignored.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(topSmoothScroller);
                    return;
                }
                return;
        }
    }
}
