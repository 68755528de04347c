package manager

/**
 * Settings the application configures once at start: enabled, an optional name, a timeout in
 * milliseconds and a retry count, as EventBaseApplication passes them.
 */
data class Config(
    val enabled: Boolean,
    val name: String?,
    val timeoutMillis: Long,
    val retries: Int,
)
