/*
 * Declares a single injection method for a RankingFilterFragment.
 */
package app.ranking.filter;

import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment;

public interface RankingFilterInjector {
    void injectRankingFilterFragment(RankingFilterFragment fragment);
}
