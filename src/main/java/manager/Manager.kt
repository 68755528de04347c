package manager

/**
 * The configuration the application sets once at start (EventBaseApplication), which refuses a
 * second configure.
 */
object Manager {
    var isConfigured: Boolean = false
    lateinit var config: Config
}
