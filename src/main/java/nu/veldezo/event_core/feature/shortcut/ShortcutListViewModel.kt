/*
 * Feeds the shortcut list screen: shortcuts comes from the cache DAO keyed by the event selected
 * when this view model is built, and creating the view model starts a refresh in viewModelScope.
 */
package nu.veldezo.event_core.feature.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.event.model.ListShortcutsCache
import app.repository.ShortcutRepository
import app.shortcut.retrieveShortcuts
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class ShortcutListViewModel @Inject constructor(
        val shortcutRepository: ShortcutRepository,
        val settings: ArticleDataSource
) : BaseViewModel() {

    /**
     * selectedEventId is read once here, so selecting another event later does not re-key this
     * LiveData.
     */
    val shortcuts: LiveData<ListShortcutsCache> =
        shortcutRepository.listShortcutsCacheDao.observe(EventSelection.selectedEventId)

    init {
        viewModelScope.launch { retrieveShortcuts() }
    }

    /** The analytics wrapper under the name the list's click handler uses. */
    val tracker get() = settings
}
