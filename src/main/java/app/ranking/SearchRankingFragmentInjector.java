/*
 * Interface with one inject method that takes a SearchRankingFragment; implementing classes supply
 * its body.
 */
package app.ranking;

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;

public interface SearchRankingFragmentInjector {
    void inject(SearchRankingFragment searchRankingFragment);
}
