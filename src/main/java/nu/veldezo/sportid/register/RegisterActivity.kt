/*
 * Hosts the registration screen inside a single fragment container. In onCreate it sets the
 * container as content, applies optional enter and exit transitions from the Customization carried
 * in the intent, and chooses a register fragment by design. It then passes the launch extras to
 * that fragment and subscribes three view-model LiveData streams to observers that are told apart
 * by an index. Dependencies, snackbars and the customization are lazy and are resolved on first
 * access.
 */
package nu.veldezo.sportid.register

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.binding.layouts.FragmentFrameBinding
import app.dialogs.Snackbar as NotificationBar
import app.ext.resolveThemeAttribute
import app.register.BaseActivity
import app.register.Customization
import app.register.RegisterViewModel
import app.register.listeners.RegisterActivityObserver
import com.mylaps.eventapp.fivekada.R
import java.util.Objects
import kotlin.LazyThreadSafetyMode
import listeners.UiActionListener
import nu.veldezo.sportid.KoinHelper
import nu.veldezo.sportid.SportIdDesign
import analytics.AnalyticsTracker
import app.register.ImageUploadConfig
import viewmodel.ViewModelParams

class RegisterActivity : BaseActivity() {

    /**
     * Inflates without a parent. The cast throws if the layout root is not a
     * FragmentContainerView, and that one view fills both binding slots. NONE skips locking, so
     * the first access, here in onCreate, must come from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = layoutInflater.inflate(R.layout.activity_register, null, false)
        Objects.requireNonNull(rootView, "rootView")
        val container = rootView as FragmentContainerView
        FragmentFrameBinding(container, container)
    }

    companion object {
        const val initialZero = 0
    }

    /**
     * Builds the Koin parameters from this activity's ViewModelStore and its saved-state registry.
     * The safe cast passes null if the activity is not a SavedStateRegistryOwner.
     */
    val viewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        KoinHelper.getViewModel(this, null, RegisterViewModel::class, {
            val storeOwner = this as ViewModelStoreOwner
            ViewModelParams(storeOwner.viewModelStore, this as? SavedStateRegistryOwner)
        }, null) as RegisterViewModel
    }

    /**
     * Built once on first use and reused after that. It dismisses itself and tints its icon with
     * the theme's colorError.
     */
    val termsErrorSnackbar: NotificationBar by lazy {
        NotificationBar.create(findViewById<ViewGroup>(android.R.id.content)).apply {
            message = getString(R.string.register_terms_and_conditions_error_required)
            setIcon(R.drawable.ic_close_shield)
            setIconTint(resolveThemeAttribute(R.attr.colorError))
            autoDismiss = true
        }
    }

    /**
     * Same setup as the terms snackbar, but with the age-condition message.
     */
    val ageErrorSnackbar: NotificationBar by lazy {
        NotificationBar.create(findViewById<ViewGroup>(android.R.id.content)).apply {
            message = getString(R.string.register_age_condition_required)
            setIcon(R.drawable.ic_close_shield)
            setIconTint(resolveThemeAttribute(R.attr.colorError))
            autoDismiss = true
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        val animations = customization.transitionAnimations
        // Applied only for exactly two entries, the first as enter and the second as exit: [a, b]
        // gives overridePendingTransition(a, b), while null, one or three entries change nothing.
        if (animations != null && animations.size == 2) {
            overridePendingTransition(animations[initialZero], animations[1])
        }

        // Any design other than MATERIAL falls back to the Veldezo fragment.
        val fragment = with(SportIdDesign.fromName("veldezo")) {
            when (this) {
                SportIdDesign.MATERIAL -> {
                    MaterialRegisterFragment().apply {
                        // Forwards the launch extras, or an empty bundle when the intent has none.
                        arguments = intent.extras ?: Bundle.EMPTY
                    }
                }
                else -> {
                    VeldezoRegisterFragment().apply {
                        arguments = intent.extras ?: Bundle.EMPTY
                    }
                }
            }
        }

        // Runs on every onCreate, so after recreation a new fragment instance replaces any
        // restored one.
        supportFragmentManager.commit {
            replace(R.id.content, fragment)
        }

        // The index selects which event the observer handles
        viewModel.errorTerms.observe(this, RegisterActivityObserver(this, 0))
        viewModel.errorAge.observe(this, RegisterActivityObserver(this, 1))
        viewModel.messageEvent.observe(this, RegisterActivityObserver(this, 2))
    }

    val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinHelper.getKoin(this).get(AnalyticsTracker::class, null, null) as AnalyticsTracker
    }

    val imageUploadConfig: ImageUploadConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinHelper.getKoin(this).get(ImageUploadConfig::class, null, null) as ImageUploadConfig
    }

    /**
     * Falls back to a default Customization when the intent lacks the extra.
     */
    val customization: Customization by lazy {
        intent.getParcelableExtra<Customization>("extra_customization") ?: Customization()
    }

    /**
     * Registered during construction, as the result API requires registration before the activity
     * starts. Results go to UiActionListener.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        UiActionListener(this)
    )

}
