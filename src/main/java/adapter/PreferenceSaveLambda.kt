package adapter

import android.content.SharedPreferences
import app.event.model.ScreenItem

/**
 * The preference edit of a local switch row. A SwitchLocalItem carries no preference key (see its
 * toString), so there is no entry to write.
 */
class PreferenceSaveLambda(
    private val item: ScreenItem.SwitchLocalItem,
    private val checked: Boolean,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) = Unit
}
