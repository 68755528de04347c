package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.OptionsDialogBinding
import app.dialogs.DialogButtonClickListener
import com.mylaps.eventapp.fivekada.R

/**
 * Builds the app's own dialog on the dialog_options layout: a header with icon, title and
 * message, up to three options, a positive button and a cancel row. Each part shows once it is
 * set; a tap runs its listener and closes the dialog (see DialogButtonClickListener).
 *
 * @param type 0 for a question with buttons, 1 for a list of options; both share the layout.
 */
class AlertDialogParams(@JvmField val context: Context, @JvmField val type: Int) {

    @JvmField
    val binding: OptionsDialogBinding = OptionsDialogBinding.inflate(LayoutInflater.from(context))

    @JvmField
    var firstOptionListener: DialogInterface.OnClickListener? = null

    @JvmField
    var secondOptionListener: DialogInterface.OnClickListener? = null

    @JvmField
    var thirdOptionListener: DialogInterface.OnClickListener? = null

    @JvmField
    var positiveListener: DialogInterface.OnClickListener? = null

    @JvmField
    var cancelListener: DialogInterface.OnClickListener? = null

    /**
     * A null tint keeps the icon's own colours.
     */
    fun setIcon(@DrawableRes res: Int, @ColorInt color: Int?) {
        binding.iconImage.setImageResource(res)
        binding.iconImage.imageTintList = color?.let { ColorStateList.valueOf(it) }
        binding.iconImage.visibility = View.VISIBLE
        binding.headerContainer.visibility = View.VISIBLE
    }

    /** The first option of a list dialog. */
    fun addItem(@StringRes label: Int, listener: DialogInterface.OnClickListener) {
        binding.firstOptionText.setText(label)
        binding.firstOptionLayout.visibility = View.VISIBLE
        binding.noOptionsView.visibility = View.GONE
        firstOptionListener = listener
    }

    /** The second option of a list dialog. */
    fun addSecondItem(@StringRes label: Int, listener: DialogInterface.OnClickListener) {
        binding.secondOptionText.setText(label)
        binding.secondOptionLayout.visibility = View.VISIBLE
        binding.noOptionsView.visibility = View.GONE
        secondOptionListener = listener
    }

    /** A third choice beside the positive and cancel buttons, shown as the first option. */
    fun setNeutralButton(@StringRes label: Int, listener: DialogInterface.OnClickListener) = addItem(label, listener)

    /** [setPositiveButton] under the name the log-out question calls. */
    fun setConfirmButton(@StringRes label: Int, listener: DialogInterface.OnClickListener) = setPositiveButton(label, listener)

    fun setTitle(@StringRes title: Int) {
        binding.titleText.setText(title)
        binding.titleText.visibility = View.VISIBLE
        binding.headerContainer.visibility = View.VISIBLE
    }

    fun setMessage(@StringRes message: Int) {
        binding.messageText.setText(message)
        binding.messageText.visibility = View.VISIBLE
        binding.headerContainer.visibility = View.VISIBLE
    }

    @JvmOverloads
    fun setPositiveButton(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null) {
        binding.extraButton.setText(label)
        binding.extraButton.visibility = View.VISIBLE
        binding.extraDivider.visibility = View.VISIBLE
        positiveListener = listener
    }

    @JvmOverloads
    fun setNegativeButton(@StringRes label: Int, listener: DialogInterface.OnClickListener? = null) {
        binding.cancelText.setText(label)
        binding.cancelLayout.visibility = View.VISIBLE
        binding.cancelDivider.visibility = View.VISIBLE
        cancelListener = listener
    }

    /** [setPositiveButton] in the form MainViewModel calls. */
    fun setPositive(@StringRes positiveLabel: Int, action: DialogInterface.OnClickListener) =
        setPositiveButton(positiveLabel, action)

    /** The cancel row with a label given as text. */
    fun setNegative(label: String, listener: DialogInterface.OnClickListener) {
        binding.cancelText.text = label
        binding.cancelLayout.visibility = View.VISIBLE
        binding.cancelDivider.visibility = View.VISIBLE
        cancelListener = listener
    }

    /** The cancel row that runs [onCancel]. */
    fun setNegative(label: String, onCancel: () -> Unit) =
        setNegative(label, DialogInterface.OnClickListener { _, _ -> onCancel() })

    /**
     * Builds and shows the dialog; it closes only through its buttons.
     */
    fun show(): AlertDialog = create().also { it.show() }

    /**
     * Builds the dialog without showing it; it closes only through its buttons.
     */
    fun create(): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.Veldezo_AlertDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.firstOptionText.setOnClickListener(DialogButtonClickListener(this, dialog, 0))
        binding.secondOptionText.setOnClickListener(DialogButtonClickListener(this, dialog, 1))
        binding.thirdOptionText.setOnClickListener(DialogButtonClickListener(this, dialog, 2))
        binding.cancelText.setOnClickListener(DialogButtonClickListener(this, dialog, 3))
        binding.extraButton.setOnClickListener(DialogButtonClickListener(this, dialog, 4))
        return dialog
    }
}
