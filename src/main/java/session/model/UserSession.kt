/*
 * Adapts an EventFilterState to ImageUploadConfig: title, code and token are read from query,
 * pageSize and sortBy once at construction, while the remaining members return fixed values.
 */
package session.model

import filter2.EventFilterState
import app.register.ImageUploadConfig

class UserSession(state: EventFilterState) : ImageUploadConfig {
    override val title: String? = state.query

    override val code: Int = state.pageSize

    override val isEnabled: Boolean = true

    override val token: String = state.sortBy

    init {
        state.sortBy
    }

    override val isGuest: Boolean
        get() = false
    override val subtitle: String?
        get() = null
    override val viewModelClass: Class<*>?
        get() = null
}
