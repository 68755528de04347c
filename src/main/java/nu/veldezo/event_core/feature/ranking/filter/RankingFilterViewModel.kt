package nu.veldezo.event_core.feature.ranking.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.b0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.o0_2
import app.article.bind.ArticleDataSource
import app.repository.RankingRepository
import viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.FilterOption

class RankingFilterViewModel(
    private val rankingRepository: RankingRepository,
    val filterStore: ArticleDataSource
) : BaseViewModel() {

    /**
     * filterOptionsData exposes the same object as filterOptions, typed as read-only LiveData.
     */
    val filterOptions = d0_2<List<FilterOption>>()
    val filterOptionsData: LiveData<List<FilterOption>> = filterOptions

    val eventId = d0_2<Long>()

    private val resultSources = b0_2<Map<String, String>>()
    val results: LiveData<Map<String, String>> = resultSources

    init {
        // The filter lookup is keyed on eventId, and its output feeds resultSources.
        val data = o0_2.c(eventId) {
            rankingRepository.rankingFilterDao.getFilters(it)
        }
        resultSources.n(data) { resultSources.setValue(it) }
    }
}
