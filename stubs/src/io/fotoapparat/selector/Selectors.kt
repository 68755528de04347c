// Stand-in for io.fotoapparat (not served by Maven Central): selectors pick one value out of what a camera
// offers; the app combines them into its camera configuration.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

/** The given value, when the camera offers it. */
fun <T> single(preference: T): Iterable<T>.() -> T? = { firstOrNull { it == preference } }

/** The first selector that finds a value. */
fun <T> firstAvailable(vararg functions: Iterable<T>.() -> T?): Iterable<T>.() -> T? =
    { functions.asSequence().mapNotNull { it(this) }.firstOrNull() }

fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)

fun fixed(): FocusModeSelector = single(FocusMode.Fixed)

fun off(): FlashSelector = single(Flash.Off)

fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min })) }

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

/** Applies [selector] to the resolutions whose width/height ratio is within [tolerance] of [aspectRatio]. */
fun aspectRatio(aspectRatio: Float, selector: ResolutionSelector, tolerance: Double = 0.0): ResolutionSelector = {
    filter { abs(it.aspectRatio - aspectRatio) <= tolerance + 1e-3 }.selector()
}
