/*
 * Hosts the forgot-password screen: it inflates a container layout, applies any transition
 * animations the caller supplied, then places one of two fragment variants into R.id.content and
 * hands it the intent's extras. The fragments get RegisterViewModel through Koin's
 * sharedViewModel, so they use the same instance this activity watches for server errors.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import app.article.bind.ChangeObserver
import app.register.ImageUploadConfig
import app.register.BaseActivity
import app.register.Customization
import app.register.RegisterViewModel
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityForgotPasswordBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForgotPasswordBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModel<RegisterViewModel>()
    @JvmField val sessionService = inject<ImageUploadConfig>()
    @JvmField val customization = lazy {
        intent.getParcelableExtra<Customization>("extra_customization") ?: Customization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Applied only when exactly two resources are given, used as the enter and exit animations
        // that overridePendingTransition takes; any other size is ignored.
        customization.value.transitionAnimations?.let {
            if (it.size == 2) {
                overridePendingTransition(it[0], it[1])
            }
        }

        val fragment =
            when (SportIdDesign.fromName("veldezo")) {
                SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment().apply {
                    // Bundle.EMPTY keeps requireArguments() in the fragment from throwing when the
                    // intent has no extras, and Customization then falls back to its default.
                    arguments = intent.extras ?: Bundle.EMPTY
                }

                else -> VeldezoForgotPasswordFragment().apply {
                    arguments = intent.extras ?: Bundle.EMPTY
                }
            }

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

        viewModel.serverErrorEventView.observe(this, ChangeObserver(this))
    }
}
