/*
 * Declares a single callback that receives a ranking info bottom sheet fragment to show.
 */
package app.ranking;

import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment;

public interface RankingInfoListener {
    public void showRankingInfo(RankingInfoBottomSheetFragment fragment);
}
