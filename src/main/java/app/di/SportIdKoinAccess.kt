package app.di

import di.sportid.SportIdKoin
import org.koin.core.Koin

/** The account module's Koin instance, as SportIdKoin gives it. */
fun sportIdKoin(): Koin = SportIdKoin.getSportIdKoin()
