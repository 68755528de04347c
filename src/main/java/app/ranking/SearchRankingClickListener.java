/*
 * Handles the two clicks on the participant search screen, chosen by the action code: 0 hides the
 * keyboard and leaves the screen, and any other value smooth-scrolls the result list back to its
 * first row.
 */
package app.ranking;

import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ListSmoothScroller;
import app.ui.FragmentUtilsKt;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;

public final class SearchRankingClickListener implements View.OnClickListener {

    public final int action;
    public final SearchRankingFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchRankingFragment searchRankingFragment = this.fragment;
                // The keyboard is hidden with the back button's window token before popBackStack
                // runs, while that view is still attached to the window.
                IBinder windowToken = searchRankingFragment.getBinding40().back.getWindowToken();
                FragmentUtilsKt.hideKeyboard(searchRankingFragment, windowToken);
                searchRankingFragment.getNavigation().popBackStack();
                break;
            default:
                SearchRankingFragment searchRankingFragment2 = this.fragment;
                RecyclerView.SmoothScroller scroller = new ListSmoothScroller(searchRankingFragment2.requireContext());
                scroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = searchRankingFragment2.getBinding40().recycler.getLayoutManager();
                // Without a layout manager the scroller is created but never started, so the click
                // does nothing.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller);
                    break;
                }
                break;
        }
    }

    public SearchRankingClickListener(SearchRankingFragment searchRankingFragment, int action) {
        this.action = action;
        this.fragment = searchRankingFragment;
    }
}
