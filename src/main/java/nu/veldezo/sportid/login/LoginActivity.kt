package nu.veldezo.sportid.login

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.fragment.app.commit
import com.mylaps.eventapp.fivekada.R
import kotlin.LazyThreadSafetyMode
import nu.veldezo.sportid.KoinHelper
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import app.register.BaseActivity
import app.register.Customization
import app.register.RegisterViewModel
import app.login.LoginResultObserver

internal class LoginActivity : BaseActivity() {

    private val session: AnalyticsTracker by lazy { KoinHelper.koin(this).get(AnalyticsTracker::class, null, null) }

    /** The tracker, as LoginResultObserver reads it. */
    @JvmField
    val analyticsTracker: Lazy<AnalyticsTracker> = lazy { session }

    /**
     * Falls back to a default Customization when the launch intent carries none.
     */
    val customization by lazy { intent.getParcelableExtra<Customization>("extra_customization") ?: Customization() }

    private val viewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        KoinHelper.getViewModel(this, null, RegisterViewModel::class, { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) }, null)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, after super.onCreate has run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use the bound root, which is the fragment container
        setContentView(binding.root)

        // Check if host application has set any custom transition, and apply them to this view
        customization.transitions?.let { if (it.size == 2) overridePendingTransition(it[0], it[1]) }

        // Pick the login screen matching the design
        val design = SportIdDesign.fromValue("veldezo")
        // Only MATERIAL gets its own screen. Any other design falls back to the Veldezo screen.
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialLoginFragment()
            else -> VeldezoLoginFragment()
        }
        // All launch extras, including the customization, are handed on as fragment arguments.
        // Bundle.EMPTY stands in when the intent has none.
        fragment.arguments = intent.extras ?: Bundle.EMPTY

        // Display the fragment
        supportFragmentManager.commit { replace(R.id.content, fragment) }

        // Listen to navigation events
        viewModel.resetPasswordEventView.observe(this, LoginResultObserver(this, 0))
        // Either event closes the login screen. The observers are tied to this activity's
        // lifecycle.
        viewModel.loginResult.observe(this, LoginResultObserver(this, 1))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
