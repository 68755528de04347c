package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialogs: the dialog shows the given layout as its content view.
 */
open class EventBaseDialogFragment(@LayoutRes val layoutRes: Int) : DialogFragment(layoutRes)
