/*
 * Interface with one inject method that takes a RankingListFragment; implementing classes supply
 * its body.
 */
package app.ranking;

import nu.veldezo.event_core.feature.ranking.RankingListFragment;

public interface RankingListFragmentInjector {
    void inject(RankingListFragment rankingListFragment);
}
