/*
 * Maps a clicked row index to that adapter race and passes it to onItemClick.
 */
package racelist

class RaceItemClickHandler(
    private val adapter: RaceAdapter
) : (@ParameterName("index") Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.onItemClick(adapter.races[index])
    }
}
