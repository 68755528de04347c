/*
 * Stores the id list under "newsletter_asked" joined by semicolons, the format that
 * AppPreferences.newsletterAsked splits back into ids.
 */
package app.preferences

import android.content.SharedPreferences
import app.ext.putValue
import kotlin.jvm.internal.Lambda

class SaveNewsletterAskedEdit(private val newsletterAsked: List<Long>) : Lambda<Unit>(1), (SharedPreferences.Editor) -> Unit {
	override fun invoke(editor: SharedPreferences.Editor) {
		editor.putValue("newsletter_asked" to newsletterAsked.joinToString(";"))
	}
}
