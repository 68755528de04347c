package adapter

import android.content.SharedPreferences
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.preferences.AppPreferences

/**
 * Base class used for all preference holders.
 * Gives access to the default preferences and declares a bind method to allow custom binding.
 */
abstract class PreferenceHolder<T>(
    binding: ViewBinding,
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    protected val preferences: SharedPreferences = AppPreferences.defaultPreferences

    /**
     * Called on every rebind of a recycled holder, so implementations must set every view field
     * they use.
     */
    abstract fun bind(item: T, showDivider: Boolean)
}
