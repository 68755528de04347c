/*
 * Observes values for a MireRiaFragment and either asks its view model to refresh or shows and
 * hides the pull-to-refresh indicator, depending on type.
 */
package mireria;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;

public final class MireRiaObserver implements Observer {
   public final int type;
   public final MireRiaFragment fragment;

   public MireRiaObserver(MireRiaFragment mireRiaFragment, int i) {
      this.type = i;
      this.fragment = mireRiaFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.type) {
         case 0:
            MireRiaFragment mireRiaFragment = this.fragment;
            // The emitted value is ignored; every emission triggers a refresh.
            mireRiaFragment.getViewModel().refresh();
            return;
         default:
            MireRiaFragment mireRiaFragment2 = this.fragment;
            // Any type other than 0 expects a Boolean; a null value fails when unboxed for
            // setRefreshing.
            Boolean bool = (Boolean)obj;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = mireRiaFragment2.getBinding().refreshLayout;
            refreshLayout.setRefreshing(bool);
      }
   }
}
