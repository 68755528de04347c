/*
 * Saves a ranking filter by inserting it through the view model's repository DAO, suspending the
 * caller.
 */
package app.ranking.filter

import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel

suspend fun storeFilter(viewModel: RankingFilterViewModel, filter: RankingFilter) {
    viewModel.rankingRepository.rankingFilterDao.insert(filter)
}
