/*
 * Keeps the ranking filter screen in step with observed data, with the type code choosing which
 * data this instance handles. The loading flag swaps the list and the loader. Option lists are
 * sorted with OptionComparator into the adapter. Selected values update the reset button and the
 * adapter's value map.
 */
package app.ranking.filter;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment;

public final class RankingFilterObserver implements Observer {
    public final int type;
    public final RankingFilterFragment fragment;

    // 0: loading state, 1: filter options, otherwise selected values
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                Boolean loading = (Boolean) value;
                View recycler = fragment.getBinding().recycler;
                // The list and loader are always opposite, so only one shows at a time.
                recycler.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
                View loader = fragment.getBinding().loader;
                loader.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                List options = (List) value;
                RankingFilterAdapter adapter = fragment.adapter;
                // The sorted copy replaces the adapter contents entirely, so old options never
                // linger.
                List sorted = CollectionsKt.sortedWith(options, new OptionComparator<>());
                adapter.options.clear();
                adapter.options.addAll(sorted);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Map values = (Map) value;
                View reset = fragment.getBinding().reset;
                // INVISIBLE keeps the button's space in the layout when nothing is selected.
                reset.setVisibility(values == null || values.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                RankingFilterAdapter adapter = fragment.adapter;
                adapter.values.clear();
                if (values != null) {
                    adapter.values.putAll(values);
                }
                // Only values change here, so every option row is rebound in place without a full
                // data-set change.
                adapter.notifyItemRangeChanged(0, adapter.options.size());
                return;
            }
        }
    }

    public RankingFilterObserver(RankingFilterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
