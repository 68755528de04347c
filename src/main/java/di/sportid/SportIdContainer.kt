package di.sportid

import org.koin.core.Koin

/** The account module's Koin instance, as SportIdKoin gives it. */
object SportIdContainer {
    fun instance(): Koin = SportIdKoin.getSportIdKoin()
}
