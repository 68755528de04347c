package nu.veldezo.event_core.feature.settings.editprofile.email

import android.util.Patterns

/** The text as an e-mail address, or null when it does not parse as one. */
internal fun String.toEmailAddress(): String? = trim().takeIf { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

/** The parsed address as the text the profile stores. */
internal fun String.asEmailAddress(): String = this
