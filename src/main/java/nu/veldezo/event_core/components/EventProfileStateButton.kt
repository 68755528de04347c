/*
 * Circular card that shows a participant's follow state as an icon over a tinted background, with
 * a progress indicator for loading. onMeasure keeps the card square and scales the corner radius
 * and inner paddings to its width. Participant data is mapped to an icon and tint pair and applied
 * through setProfileState(TintedColor).
 */
package nu.veldezo.event_core.components

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.binding.ProfileStateButtonBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.event_core.data.model.Participant
import app.event.model.TintedColor
import ui.BindingInitializer

class EventProfileStateButton(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    /**
     * The binding is created on first access; the init block reads it, so inflation still happens
     * during construction.
     */
    private val bindingLazy: Lazy<ProfileStateButtonBinding> = lazy(BindingInitializer(context, this))
    private val binding: ProfileStateButtonBinding by bindingLazy

    init {
        // Set the background color
        setCardBackgroundColor(MaterialColors.getColor(this, R.attr.backgroundColor))

        // Set elevation
        cardElevation = resources.getDimension(R.dimen.elevation)

        // Animate the progress
        layoutTransition = LayoutTransition().apply {
            // Layout changes animate only within this card, not in its parent views.
            setAnimateParentHierarchy(false)
        }

        binding.progress.apply {
            // Set the indeterminate color
            indeterminateTintList = EventSelection.primaryColorStateList
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for the height too, so the card is square; with a 96 px width,
        // the radius is 48, the image padding 24 and the background padding 8.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

        radius = measuredWidth / 2f

        // Inner icon padding
        val imagePadding = measuredWidth / 4
        binding.image.apply {
            setPadding(
                imagePadding,
                imagePadding,
                imagePadding,
                imagePadding
            )
        }

        // Drawn background padding
        val backgroundPadding = measuredWidth / 12
        binding.background.apply {
            setPadding(
                backgroundPadding,
                backgroundPadding,
                backgroundPadding,
                backgroundPadding
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    fun setProfileState(state: TintedColor) {
        // defaultColor is used as the drawable resource id and tint as the background's tint list.
        binding.image.setImageResource(state.defaultColor)
        binding.background.imageTintList = state.tint
    }

    fun setProfileState(participant: Participant) {
        // Branches are checked in order, so a followed participant shows the favourite icon even
        // with a private profile; a missing profile counts as not private.
        when {
            participant.isFollowing -> TintedColor(
                EventSelection.primaryColorStateList,
                R.drawable.ic_favourite
            )
            participant.profile?.isPrivate == true -> TintedColor(
                EventSelection.secondaryColorStateList,
                R.drawable.ic_private
            )
            participant.isFollowing.not() -> TintedColor(
                EventSelection.secondaryColorStateList,
                R.drawable.ic_add
            )
            else -> TintedColor(
                EventSelection.secondaryColorStateList,
                R.drawable.ic_private
            )
        }.let { setProfileState(it) }
    }

}
