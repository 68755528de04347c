/*
 * Hosts the password change screen. It inflates a layout with a content container and places one
 * of two fragments there, picked from the design that a fixed name maps to. It then listens on
 * RegisterViewModel for login and update-success events. The fragments look their view model up in
 * this activity's ViewModelStore, the same store this activity's own lookup is keyed to.
 */
package nu.veldezo.sportid.password.change

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.password.ChangePasswordActivityObserver
import app.register.BaseActivity
import app.register.RegisterViewModel
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.SportIdViewModels
import nu.veldezo.sportid.databinding.ActivityChangePasswordBinding

class ChangePasswordActivity : BaseActivity() {
    /**
     * The lazy is unsynchronized, so the binding must only be touched from the main thread, as
     * onCreate does.
     */
    private val binding: ActivityChangePasswordBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    val viewModel: RegisterViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        SportIdViewModels.getViewModel(
            this,
            null,
            RegisterViewModel::class,
            { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) },
            null,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The material design gets its own fragment, every other design the Veldezo one
        val fragment: Fragment = when (SportIdDesign.fromName("veldezo")) {
            SportIdDesign.MATERIAL ->
                MaterialChangePasswordFragment.newInstance(intent.extras)
            else ->
                VeldezoChangePasswordFragment.newInstance(intent.extras)
        }

        supportFragmentManager.commit {
            replace(R.id.content, fragment)
        }

        // Observed with the activity as lifecycle owner, so delivery stops once it is destroyed;
        // the two observers differ only in their index.
        viewModel.loginEventView.observe(this, ChangePasswordActivityObserver(activity = this, index = 0))

        viewModel.updateSuccessEventView.observe(
            this,
            ChangePasswordActivityObserver(activity = this, index = 1),
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
