package app.dialog

/**
 * A view holder that lets go of its loaded images when its adapter recycles it.
 */
interface Recyclable {
    fun clearImages() = recycle()

    // Holders override the one of these names that they were written with; each hands on down.
    fun recycle() = clearImage()
    fun clearImage() = unbind()
    fun unbind() {}
}
