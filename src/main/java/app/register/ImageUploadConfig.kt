package app.register

/**
 * The session the account (sport-id) module is configured with; implemented by
 * session.model.UserSession.
 */
interface ImageUploadConfig {
    val title: String?
    val code: Int
    val isEnabled: Boolean
    val token: String?
    val isGuest: Boolean
    val subtitle: String?
    val viewModelClass: Class<*>?

    /** [viewModelClass] as the account screens read it: the activity a confirmation opens, if not the success modal. */
    val targetActivity: Class<*>? get() = viewModelClass
}
