/*
 * After each edit, shows the holder's clear icon when the text is non-empty and the plain icon
 * otherwise. A null Editable counts as empty, so the plain icon shows.
 */
package app.filter2

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(
    val holder: DateRangeViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val canClearText = editable?.isNotEmpty() == true
        holder.binding.clearIconImageView.visibility = if (canClearText) View.VISIBLE else View.GONE
        holder.binding.iconImageView.visibility = if (canClearText) View.GONE else View.VISIBLE
    }
}
