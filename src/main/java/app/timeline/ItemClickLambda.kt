/*
 * Turns a clicked index into the adapter's item and passes it to onItemClick.
 */
package app.timeline

class ItemClickLambda(
    val adapter: TimelineShortcutAdapter,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.onItemClick(adapter.items[index])
    }
}
