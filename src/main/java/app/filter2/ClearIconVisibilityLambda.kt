/*
 * Shows iconImageView while the given text is empty and clearIconImageView otherwise, so exactly
 * one of the two is visible.
 */
package app.filter2

import android.view.View

class ClearIconVisibilityLambda(
    val owner: CountryViewHolder
) : (String) -> Unit {

    override fun invoke(it: String) {
        owner.binding.iconImageView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        owner.binding.clearIconImageView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
    }
}
