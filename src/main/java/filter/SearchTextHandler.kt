/*
 * Called with the date input's current text, it shows the clear icon and hides the other icon
 * while text is non-empty, and the reverse when empty.
 */
package filter

import android.view.View

class SearchTextHandler(private val holder: DateFilterViewHolder) : (String) -> Unit {
    override fun invoke(text: String) {
        holder.binding.clearIcon.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.icon.visibility = if (text.isNotEmpty()) View.GONE else View.VISIBLE
    }
}
