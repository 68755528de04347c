/*
 * Builds an https deep link to one entity and offers it through the system share chooser as plain
 * text. The link's host comes from a string resource, its path from applicationId and the entity
 * type, and its query from the entity's id. The send intent copies the calling-package and
 * calling-activity extras under both androidx and support-library keys, then is wrapped in a
 * chooser and started.
 */
package eventmap

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import app.event.EventSelection
import app.event.model.EntityReference
import com.mylaps.eventapp.fivekada.R

/**
 * Utility object to generate and share-links.
 */
object EventShare {
	/**
	 * Must be assigned before any share call, because reading it unset throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var applicationId: String
	
	/** [shareEvent] under the name the Java listeners call. */
	@JvmStatic
	fun share(activity: Activity, entityReference: EntityReference) = shareEvent(activity, entityReference)

	/**
	 * Open a share dialog with a link to an event detail
	 */
	fun shareEvent(
		activity: Activity,
		entityReference: EntityReference
	) {
		val baseUrl = activity.getString(R.string.deep_link_base_url)
		
		val link = Uri.Builder().apply {
			scheme("https")
			authority(baseUrl)
			appendPath(applicationId)
			appendPath(entityReference.type)
			
			if (entityReference.parentId != null) {
				appendQueryParameter("event_id", EventSelection.selectedEventId.toString())
			}
			
			appendQueryParameter(entityReference.idKey, entityReference.id.toString())
		}.build()
		
		// Tries to replicate androidx.core.app.ShareCompat behavior
		
		val intent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
			putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
			addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
			
			// Unwrap the context until the hosting activity is found
			var context: Context = activity
			var callingActivity: Activity? = null
			while (context is ContextWrapper) {
				if (context is Activity) {
					callingActivity = context
					break
				}
				context = context.baseContext
			}
			if (callingActivity != null) {
				val componentName = callingActivity.componentName
				putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
				putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
			}
			
			// The CharSequence cast selects that putExtra overload for the link text.
			putExtra(Intent.EXTRA_TEXT, link.toString() as CharSequence)
		}
		
		val chooserTitle: CharSequence? = activity.getText(R.string.general_select_app)
		val shareIntent = intent.apply {
			type = "text/*"
			action = Intent.ACTION_SEND
			removeExtra(Intent.EXTRA_STREAM)
			clipData = null
			// No stream or clip data is attached, so the read-URI grant flag is cleared while the
			// other flags are kept.
			flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
		}
		val chooserIntent = Intent.createChooser(shareIntent, chooserTitle)
		
		activity.startActivity(chooserIntent)
	}
}
