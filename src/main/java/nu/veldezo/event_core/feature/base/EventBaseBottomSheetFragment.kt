/*
 * Base bottom sheet that applies the event bottom-sheet theme and inflates the layout resource
 * passed to its constructor. It clips the sheet's view to rounded top corners, and posts a
 * "sheet_closed" fragment result each time the dialog is dismissed. Subclasses that override
 * onViewCreated get the rounded outline only if they call super.
 */
package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.fivekada.R

open class EventBaseBottomSheetFragment(@LayoutRes val layoutRes: Int) : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.EventTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is not used; the sheet inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutRes, container)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                    // The rectangle extends one radius past the bottom edge, so only the top
                    // corners show as rounded. With a 16 px radius on a 400 px-high view, it spans
                    // 0 to 416.
                    outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialog.apply {
            // The empty result under the "sheet_closed" key lets any listener registered for that
            // key react to every dismissal, whatever closed the sheet.
            setFragmentResult("sheet_closed", bundleOf())
        }
        super.onDismiss(dialog)
    }

}
