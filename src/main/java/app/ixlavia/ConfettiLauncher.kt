/*
 * Rains tinted bitmap confetti into a given container in the finish dialog. It is invoked as a
 * function with the container: it loads eleven confetti drawables, tints each with the selected
 * event's secondary color, turns them into bitmaps and hands those to a ConfettiManager. The
 * manager is then configured for a burst followed by continuous emission.
 */
package app.ixlavia

import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.Utils

class ConfettiLauncher(private val fragment: IxlaViaDialogFragment) : (FrameLayout, Int, Int) -> Unit {
    override fun invoke(view: FrameLayout, density: Int, screenDensity: Int) {
        // The source is a horizontal line across the full container width at y = -100, above the
        // top edge, so pieces enter from out of view.
        val bounds = ConfettiSource(0, -100, view.width, -100)
        val bitmaps = listOf(
            R.drawable.confetti_1,
            R.drawable.confetti_2,
            R.drawable.confetti_3,
            R.drawable.confetti_4,
            R.drawable.confetti_5,
            R.drawable.confetti_6,
            R.drawable.confetti_7,
            R.drawable.confetti_8,
            R.drawable.confetti_9,
            R.drawable.confetti_10,
            R.drawable.confetti_11
        ).map {
            // requireContext throws unless the fragment is attached, so this must run while it is;
            // the !! throws if a drawable cannot be loaded.
            val drawable = AppCompatResources.getDrawable(fragment.requireContext(), it)!!
            // The tint is set before toBitmap, so the color is drawn into each bitmap.
            drawable.setTint(EventSelection.getSecondaryColor())
            drawable.toBitmap()
        }
        // Starts with 30 pieces, then keeps emitting at rate 0.03 for Long.MAX_VALUE, so emission
        // has no practical end. Horizontal velocity is 0 ± 0.2 and vertical 0.5 ± 0.1, so pieces
        // fall with little sideways drift. Starting rotation is 0 ± 360.
        ConfettiManager(fragment.requireContext(), BitmapConfettoGenerator(bitmaps), bounds, view)
            .setVelocityX(0.0f, 0.2f)
            .setVelocityY(0.5f, 0.1f)
            // Confetti fade out with the library's shared default interpolator.
            .enableFadeOut(Utils.getDefaultAlphaInterpolator())
            .setInitialRotation(0, 360)
            .setRotationalAcceleration(9e-05f, 0.0f)
            .setTargetRotationalVelocity(0.36f, 0.0f)
            .setNumInitialCount(30)
            .setEmissionDuration(Long.MAX_VALUE)
            .setEmissionRate(0.03f)
            // Stops a previous run, attaches the confetti view to the container and starts
            // emitting.
            .animate()
    }
}
