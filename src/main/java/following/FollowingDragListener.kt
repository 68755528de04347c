package following

import nu.veldezo.event_core.feature.following.FollowingFragment

/** Passes the reported position on to the fragment's item touch helper */
class FollowingDragListener(val fragment: FollowingFragment) : (Int) -> Unit {
    /**
     * Overwrites any earlier position, so the latest report wins.
     */
    override fun invoke(viewHolderPosition: Int) {
        fragment.itemTouchHelper.position = viewHolderPosition
    }
}
