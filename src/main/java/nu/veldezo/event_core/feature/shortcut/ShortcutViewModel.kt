/*
 * Holds one shortcut chosen by id: the caller sets shortcutId, switchMap moves to the DAO
 * observation for that id, and shortcutName is derived from each emitted shortcut.
 */
package nu.veldezo.event_core.feature.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.Transformations
import androidx.lifecycle.switchMap
import app.article.bind.ArticleDataSource
import app.repository.ShortcutRepository
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Shortcut
import viewmodel.BaseViewModel

class ShortcutViewModel @Inject constructor(
    val shortcutRepository: ShortcutRepository,
    @JvmField val settings: ArticleDataSource
) : BaseViewModel() {

    val shortcutId = MutableLiveData<Long>()
    /**
     * Until shortcutId has a value, shortcut and shortcutName emit nothing; a new id drops the
     * previous DAO source.
     */
    val shortcut: LiveData<Shortcut> = shortcutId.switchMap {
        shortcutRepository.shortcutsDao.observe(it)
    }
    val shortcutName: LiveData<String> = Transformations.map(shortcut, ShortcutNameFunction())
}
