// Stand-in for io.fotoapparat (not served by Maven Central): the camera lens a selector can pick.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
    object External : LensPosition()
}
