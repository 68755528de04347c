/*
 * Holds the sponsor categories as LiveData. They are fetched once when the view model is created,
 * and the loading state is wrapped around the request.
 */
package nu.veldezo.event_core.feature.sponsor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.ext.dataOrNull
import app.repository.SponsorRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SponsorCategory
import viewmodel.BaseViewModel

/**
 * The sponsors of the selected event in their categories, fetched once per view model.
 */
class SponsorViewModel(
    val repository: SponsorRepository,
    val sponsorSource: ArticleDataSource
) : BaseViewModel() {

    private val mutableCategories = MutableLiveData<List<SponsorCategory>>()
    val categories: LiveData<List<SponsorCategory>> = mutableCategories

    /**
     * Runs on construction, so the first observer may see no value until the request ends. If
     * retrieve yields no data, categories is never set, but loading still stops.
     */
    init {
        viewModelScope.launch {
            startLoading()
            repository.retrieve().dataOrNull()?.let { mutableCategories.value = it }
            stopLoading()
        }
    }
}
