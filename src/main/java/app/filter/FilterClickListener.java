/*
 * Handles the two buttons of the event filter bottom sheet. Kind 0 asks for confirmation in an
 * alert dialog, and the reset itself runs only through ResetFilterConfirmAction when the positive
 * button is pressed. Any other kind starts a coroutine in the filter view model's scope to apply
 * the filters. That ties the work to the view model's lifetime rather than to the click.
 */
package app.filter;

import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import java.util.Objects;

import app.dialog.AlertDialogParams;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel;

public final class FilterClickListener implements View.OnClickListener {

    public final int kind;

    public final EventFilterBottomSheetFragment fragment;

    public FilterClickListener(EventFilterBottomSheetFragment eventFilterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = eventFilterBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment = this.fragment;
                kotlin.reflect.KProperty[] kPropertyArr = EventFilterBottomSheetFragment.propertyReferences;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                // requireContext throws if the fragment is no longer attached when the button is
                // clicked.
                AlertDialogParams alertDialogParams = new AlertDialogParams(eventFilterBottomSheetFragment.requireContext(), 0);
                alertDialogParams.setIcon(R.drawable.ic_reset, null);
                alertDialogParams.setTitle(R.string.ranking_filters_reset_title);
                alertDialogParams.setMessage(R.string.ranking_filters_reset_message);
                alertDialogParams.setPositiveButton(R.string.general_ok, new ResetFilterConfirmAction(eventFilterBottomSheetFragment));
                // Cancel has no listener, so pressing it only closes the dialog.
                alertDialogParams.setNegativeButton(R.string.general_cancel);
                alertDialogParams.show();
                return;
            default:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment2 = this.fragment;
                kotlin.reflect.KProperty[] kPropertyArr2 = EventFilterBottomSheetFragment.propertyReferences;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment2, "this$0");
                EventFilterViewModel viewModel = eventFilterBottomSheetFragment2.getViewModel();
                Objects.requireNonNull(viewModel);
                // The mask 3 with the two nulls leaves the coroutine context and start mode at
                // their defaults, so the coroutine is scheduled right away in the view model's
                // scope.
                kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ApplyFiltersContinuation(viewModel, null), 3, null);
                return;
        }
    }
}
