package app.ixlavia

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.y_2
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import v2.ConfettiBounds
import v2.ConfettiDefaults
import v2.ConfettiEmitter
import v2.ConfettiRandom
import v2.ConfettiUpdateListener

class ConfettiLauncher(private val fragment: IxlaViaDialogFragment) : (FrameLayout, Int, Int) -> Unit {
    override fun invoke(view: FrameLayout, density: Int, screenDensity: Int) {
        // Both vertical bounds are -100, so the emission area is a single horizontal line across
        // the full view width.
        val bounds = ConfettiBounds(0, -100, view.width, -100)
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
            // Throws if a confetti drawable cannot be loaded; each one is tinted with the event's
            // secondary color before it becomes a bitmap.
            val drawable = AppCompatResources.getDrawable(fragment.requireContext(), it)!!
            drawable.setTint(EventSelection.getSecondaryColor())
            drawable.toBitmap()
        }
        val emitter = ConfettiEmitter(fragment.requireContext(), y_2(bitmaps), bounds, view)
        emitter.velocityX = 0.0f
        emitter.velocityDeviationX = 0.2f
        emitter.velocityY = 0.5f
        emitter.velocityDeviationY = 0.1f
        // The shared random source is created once and reused by every later launch.
        if (ConfettiDefaults.random == null) {
            ConfettiDefaults.random = ConfettiRandom()
        }
        emitter.random = ConfettiDefaults.random
        emitter.initialRotation = 0
        emitter.initialRotationDeviation = 360
        emitter.rotationalAcceleration = 9e-05f
        emitter.rotationalAccelerationDeviation = 0.0f
        emitter.targetRotationalVelocity = 0.36f
        emitter.targetRotationalVelocityDeviation = 0.0f
        emitter.initialCount = 30
        // A maximum duration means emission effectively never stops on its own.
        emitter.emissionDuration = Long.MAX_VALUE
        // The inverse must stay 1 / emissionRate: 1 / 0.03 = 33.333336. Change both together.
        emitter.emissionRate = 0.03f
        emitter.emissionRateInverse = 33.333336f

        // Stop a previous run and recycle its particles
        emitter.animator?.cancel()
        // Resetting the timestamp restarts emission timing for the new run.
        emitter.lastEmittedTimestamp = 0L
        val iterator = emitter.particles.iterator()
        while (iterator.hasNext()) {
            val particle = iterator.next()
            emitter.recycledParticles.add(particle)
            iterator.remove()
        }

        // Attach the confetti view to the container, moving it from another parent if needed
        val parent = emitter.confettiView.parent
        if (parent != null) {
            // Adding a view that already has a parent throws IllegalStateException, so it is
            // removed from the other parent first.
            if (parent != emitter.parentView) {
                (parent as ViewGroup).removeView(emitter.confettiView)
                emitter.parentView.addView(emitter.confettiView)
            }
        } else {
            emitter.parentView.addView(emitter.confettiView)
        }
        emitter.confettiView.terminated = false
        emitter.addParticles(emitter.initialCount, 0L)

        // The animator's value is irrelevant; it only drives the update listener every frame, and
        // the maximum duration keeps it running.
        val animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE)
        emitter.animator = animator
        animator.addUpdateListener(ConfettiUpdateListener(emitter))
        emitter.animator.start()
    }
}
