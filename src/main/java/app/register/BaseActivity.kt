package app.register

import androidx.appcompat.app.AppCompatActivity
import app.dialogs.Snackbar
import di.sportid.SportIdKoin
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The account module's activities; their Koin lookups (view models, injections) go to the
 * module's own Koin application.
 */
open class BaseActivity : AppCompatActivity(), KoinComponent {
    /** The bar network errors are shown in (ChangeObserver's BaseActivity case), over the content. */
    @JvmField val snackbar: Lazy<Snackbar> = lazy { Snackbar.make(findViewById(android.R.id.content)) }

    override fun getKoin(): Koin = SportIdKoin.getSportIdKoin()
}
