package di.sportid

import org.koin.core.Koin

/**
 * Access to the SportId Koin instance
 */
object SportIdKoin {
    /**
     * Throws IllegalStateException until SportIdKoinHolder.koinContext has been assigned.
     */
    fun getSportIdKoin(): Koin = SportIdKoinHolder.koinContext?.koin
        ?: error("SportIdKoinContext not initialized, initialize has not been called yet")

    /** The same instance under the names the account screens read it by. */
    @get:JvmName("sportIdKoin")
    val sportIdKoin: Koin get() = getSportIdKoin()

    fun get(): Koin = getSportIdKoin()

    fun koin(): Koin = getSportIdKoin()
}
