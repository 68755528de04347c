package app.register

import androidx.appcompat.app.AppCompatActivity
import di.sportid.SportIdKoin
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The account module's activities; their Koin lookups (view models, injections) go to the
 * module's own Koin application.
 */
open class BaseActivity : AppCompatActivity(), KoinComponent {
    override fun getKoin(): Koin = SportIdKoin.getSportIdKoin()
}
