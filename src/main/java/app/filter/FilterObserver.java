/*
 * Observes live data for the event filter bottom sheet in three roles chosen by kind. Kinds 0 and
 * 2 close the sheet by popping the navigation back stack whenever their Boolean source emits. Kind
 * 1 receives a new EventFilter, shows or hides the reset button, and rebuilds the filter adapter's
 * rows: sport, date, an optional country row, distance and state. It seeds the adapter's selected
 * keys only while the adapter has no rows yet. It then swaps in the new rows using either a
 * computed diff or a plain range refresh.
 */
package app.filter;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Iterator;

import app.event.model.EventFilter;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey;

public final class FilterObserver implements Observer {

    public final int kind;

    public final EventFilterBottomSheetFragment fragment;

    public FilterObserver(EventFilterBottomSheetFragment eventFilterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = eventFilterBottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                kotlin.reflect.KProperty[] kPropertyArr = EventFilterBottomSheetFragment.propertyReferences;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment, "this$0");
                ((androidx.navigation.NavController) eventFilterBottomSheetFragment.dependencies.getValue()).popBackStack();
                return;
            case 1:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment2 = this.fragment;
                EventFilter eventFilter = (EventFilter) obj;
                kotlin.reflect.KProperty[] kPropertyArr2 = EventFilterBottomSheetFragment.propertyReferences;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment2, "this$0");
                View resetView = eventFilterBottomSheetFragment2.getBinding9().reset;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resetView, "binding.reset");
                // 4 is View.INVISIBLE, so the reset button keeps its space in the layout when no
                // filter is active; 0 is View.VISIBLE.
                resetView.setVisibility(!eventFilter.hasActiveFilter() ? 4 : 0);
                FilterAdapter filterAdapter = eventFilterBottomSheetFragment2.adapter;
                // The adapter must be assigned before the first filter arrives; reading it earlier
                // throws an uninitialized property error.
                if (filterAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(new FilterItem(EventFilterKey.SPORT, eventFilter.sports));
                arrayList.add(new FilterItem(EventFilterKey.DATE, eventFilter.date));
                // The country row is added only when the adapter is set to show it, so the list
                // holds four or five rows.
                if (filterAdapter.showCountry) {
                    arrayList.add(new FilterItem(EventFilterKey.COUNTRY, eventFilter.country));
                }
                arrayList.add(new FilterItem(EventFilterKey.DISTANCE, eventFilter.distances));
                arrayList.add(new FilterItem(EventFilterKey.STATE, eventFilter.states));
                // Runs only while the adapter holds no rows. Each row whose value is set gets its
                // key selected; for example, with sports and date set and the rest null, only
                // SPORT and DATE are added. Later emissions leave the selected keys as they are.
                if (filterAdapter.items.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FilterItem filterItem = (FilterItem) it.next();
                        if (filterItem.value != null) {
                            filterAdapter.selectedKeys.add(filterItem.key);
                        }
                    }
                }
                filterAdapter.filter = eventFilter;
                if (eventFilter.hasActiveFilter()) {
                    // The diff compares the adapter's current items with the new list, so it is
                    // computed before items are cleared. Dispatching it afterwards updates only
                    // the rows that differ.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterDiffCallback(filterAdapter, arrayList));
                    filterAdapter.items.clear();
                    filterAdapter.items.addAll(arrayList);
                    diffResult.dispatchUpdatesTo(filterAdapter);
                    return;
                }
                // With no active filter, the rows are replaced without a diff, and every position
                // from 0 up to the new size is reported as changed.
                filterAdapter.items.clear();
                filterAdapter.items.addAll(arrayList);
                filterAdapter.notifyItemRangeChanged(0, filterAdapter.items.size());
                return;
            default:
                EventFilterBottomSheetFragment eventFilterBottomSheetFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                kotlin.reflect.KProperty[] kPropertyArr3 = EventFilterBottomSheetFragment.propertyReferences;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventFilterBottomSheetFragment3, "this$0");
                ((androidx.navigation.NavController) eventFilterBottomSheetFragment3.dependencies.getValue()).popBackStack();
                return;
        }
    }
}
