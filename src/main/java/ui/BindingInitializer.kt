package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ProfileStateButtonBinding

/**
 * Lazily inflates the profile_state_button layout into [parent] and binds it.
 */
class BindingInitializer(private val context: Context, private val parent: ViewGroup) : () -> ProfileStateButtonBinding {
    override fun invoke(): ProfileStateButtonBinding =
        ProfileStateButtonBinding.inflate(LayoutInflater.from(context), parent)
}
