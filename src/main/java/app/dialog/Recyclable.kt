package app.dialog

/**
 * A view holder that lets go of its loaded images when its adapter recycles it.
 */
interface Recyclable {
    fun clearImages()
}
