package di.sportid

import org.koin.core.KoinApplication

/**
 * Global holder for the SportId Koin application
 */
object SportIdKoinHolder {
    @JvmStatic
    var koinContext: KoinApplication? = null
}
