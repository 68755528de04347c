/*
 * Handles clicks on the ranking filter screen, with one class serving every button through its
 * action code. Closing pops the back stack. Resetting first opens a confirmation dialog whose OK
 * button runs ResetFilterConfirmAction. Applying builds a RankingFilter from the ranking id
 * argument, the selected event and the view model's current values, then starts
 * ApplyRankingFilterJob in the view model's scope.
 */
package app.ranking.filter;

import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogParams;
import app.event.EventSelection;
import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import java.util.Map;

import kotlin.collections.MapsKt;

import nu.veldezo.event_core.data.model.RankingFilter;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel;

public final class RankingFilterClickListener implements View.OnClickListener {
   public final int action;
   public final RankingFilterFragment fragment;

   // 0: close, 1: ask before resetting, otherwise apply the filter and close
   @Override
   public void onClick(View view) {
      switch(action) {
      case 0: {
         ((androidx.navigation.NavController) fragment.navController.getValue()).popBackStack();
         return;
      }
      case 1: {
         Context context = fragment.requireContext();
         AlertDialogParams dialog = new AlertDialogParams(context, 0);
         dialog.setIcon(R.drawable.ic_reset, null);
         dialog.setTitle(R.string.ranking_filters_reset_title);
         dialog.setMessage(R.string.ranking_filters_reset_message);
         dialog.setPositiveButton(R.string.general_ok, new ResetFilterConfirmAction(fragment));
         dialog.setNegativeButton(R.string.general_cancel);
         dialog.show();
         return;
      }
      default: {
         RankingFilterViewModel model = fragment.getViewModel();
         long id = ((RankingFilterFragmentArgs) fragment.args.getValue()).getRankingId();
         long eventId = EventSelection.getEventId();
         Map<String, String> values = fragment.getViewModel().values.getValue();
         // With no values yet, an empty map is used, so a filter is still built and applied.
         Map map = values == null ? MapsKt.emptyMap() : values;
         RankingFilter filter = new RankingFilter(id, eventId, "default", map);
         // Mask 3 marks both null arguments as defaults; the back stack is popped straight after
         // without waiting, and the job lives on in the view model's scope.
         kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new ApplyRankingFilterJob(model, filter, null), 3, null);
         ((androidx.navigation.NavController) fragment.navController.getValue()).popBackStack();
         return;
      }
      }
   }

    public RankingFilterClickListener(RankingFilterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
