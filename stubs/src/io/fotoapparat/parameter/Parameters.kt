// Stand-in for io.fotoapparat (not served by Maven Central): the camera parameters the app's selectors pick from.
package io.fotoapparat.parameter

sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
}

sealed class Flash {
    object Off : Flash()
    object On : Flash()
}

data class FpsRange(val min: Int, val max: Int)

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = if (height == 0) 0f else width.toFloat() / height
}

enum class ScaleType { CenterCrop, CenterInside }
