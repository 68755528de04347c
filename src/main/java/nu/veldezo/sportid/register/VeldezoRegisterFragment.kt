/*
 * Shows a registration form backed by a RegisterViewModel shared through Koin. Each input and
 * checkbox is first filled from the view model and then writes every change back to it; the
 * register button calls viewModel.register. Fragment arguments can supply a Customization color
 * that tints the controls, and a flag that chooses how the privacy and terms text is built.
 * LiveData observers drive the progress indicator, field validation, the date-of-birth text, the
 * country name and the age confirmation. The date picker reports to onDateSet, which puts the
 * formatted date into viewModel.dateOfBirth, and that LiveData's observer writes it into the
 * field.
 */
package nu.veldezo.sportid.register

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import app.ext.fadeIn
import app.ext.fadeOut
import app.ext.formatDate
import app.ext.setOnTextChanged
import app.ext.styledText
import app.ext.viewBinding
import app.ext.visibleOrGone
import di.sportid.SportIdKoin
import app.register.Customization
import app.register.RegisterViewModel
import app.register.listeners.PrivacyPolicyLinkSpan
import app.register.listeners.TermsLinkSpan
import app.text.LinkFormatter
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.shared.components.VeldezoInput
import app.binding.layouts.FragmentVeldezoRegisterBinding
import nu.veldezo.sportid.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import java.util.Calendar

class VeldezoRegisterFragment : Fragment(R.layout.fragment_veldezo_register),
    DatePickerDialog.OnDateSetListener, KoinComponent {

    /**
     * The block clears termsText's text and link movement method, which undoes what onViewCreated
     * sets on that view.
     */
    val binding by viewBinding(FragmentVeldezoRegisterBinding::bind) {
        termsText.text = ""
        termsText.movementMethod = null
    }

    /**
     * sharedViewModel scopes the view model to the host activity, so form values outlive this
     * fragment's view.
     */
    val viewModel: RegisterViewModel by sharedViewModel()
    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing Customization
     * falls back to a default instance.
     */
    private val customization: Customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    private val analytics: AnalyticsTracker by inject()

    /**
     * This is false when the key is absent, which selects the terms text defined as a plain
     * resource.
     */
    private val usesPoeEditor: Boolean by lazy {
        requireArguments().getBoolean(
            "extra_uses_poe_editor",
            false
        )
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply customization
        customization.color?.let { color ->

            val colorStateList = ColorStateList.valueOf(color)

            binding.back.imageTintList = colorStateList
            binding.title.setTextColor(color)

            binding.dateOfBirth.setIconTint(color)
            binding.password.setIconTint(color)

            binding.newsletterCheck.backgroundTintList = colorStateList
            binding.termsCheck.backgroundTintList = colorStateList
            binding.termsText.setLinkTextColor(color)
            binding.ageCheck.backgroundTintList = colorStateList

            binding.registerButton.backgroundTintList = colorStateList
            binding.registerButtonProgress.indeterminateTintList = colorStateList

            // This covers every VeldezoInput in the hierarchy, including nested ones.
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach { input ->
                input.setErrorBackgroundColor(color)
            }

        }

        // Top bar
        binding.back.setOnClickListener {
            // This finishes the whole host activity rather than popping the fragment.
            requireActivity().finish()
        }

        // The listener is attached after the seed value is set, so the seed is not reported back
        // as a user change; the next three fields follow the same order.
        binding.firstName.setText(viewModel.firstName)
        binding.firstName.editText?.setOnTextChanged { text ->
            viewModel.firstName = text
        }

        binding.lastName.setText(viewModel.lastName)
        binding.lastName.editText?.setOnTextChanged { text ->
            viewModel.lastName = text
        }

        binding.email.setText(viewModel.email)
        binding.email.editText?.setOnTextChanged { text ->
            viewModel.email = text
        }

        binding.password.setText(viewModel.password)
        binding.password.editText?.setOnTextChanged { text ->
            viewModel.password = text
        }

        // Checkboxes follow the same pattern: set from the view model first, then write back on
        // each toggle.
        binding.newsletterCheck.isChecked = viewModel.newsletter
        binding.newsletterCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newsletter = isChecked
        }
        binding.termsCheck.isChecked = viewModel.termsConditions
        binding.termsCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsConditions = isChecked
        }
        binding.ageCheck.isChecked = viewModel.agePermission
        binding.ageCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agePermission = isChecked
        }

        binding.registerButton.setOnClickListener {
            viewModel.register(true)
        }

        // Each item uses its list index as both id and order, so the click handler can map it
        // back; for example, item id 2 resolves to countries[2].code. The menu is built once per
        // view, from the countries list as it is at that moment.
        val countryMenu = PopupMenu(requireContext(), binding.nationality)
        viewModel.countries.forEachIndexed { index, country ->
            countryMenu.menu.add(
                0,
                index,
                index,
                requireContext().styledText(country.displayName, R.font.regular, R.dimen.text)
            )
        }

        countryMenu.setOnMenuItemClickListener {
            // This only stores the code in savedState; the visible country name is set by the
            // country observer further down.
            viewModel.savedState.set("country", viewModel.countries[it.itemId].code)
            true
        }

        binding.dateOfBirth.setOnClickListener {
            // The dialog always opens on 1 January 2000, because month 0 is January in the picker,
            // not on the date already chosen. This fragment is its listener.
            DatePickerDialog(
                requireContext(),
                R.style.VeldezoDatePicker_Dialog,
                this,
                2000,
                0,
                1
            ).show()
        }

        binding.nationality.setOnClickListener {
            countryMenu.show()
        }

        // Without LinkMovementMethod, the link spans in termsText would draw but would not respond
        // to taps.
        binding.termsText.movementMethod = LinkMovementMethod()

        if (usesPoeEditor) {
            val privacyPolicyLabel = getString(R.string.register_privacy_policy_text)
            val privacyPolicyUrl = getString(R.string.privacy_policy_url)
            // Each label is wrapped in its own clickable span. LinkFormatter.format then combines
            // the two links with the formatted string resource.
            val privacyPolicyLink = SpannableStringBuilder()
                .append(privacyPolicyLabel, PrivacyPolicyLinkSpan(this, privacyPolicyUrl), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val termsLabel = getString(R.string.register_terms_and_conditions_text)
            val termsUrl = getString(R.string.terms_conditions_url)
            val termsLink = SpannableStringBuilder()
                .append(termsLabel, TermsLinkSpan(this, termsUrl), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val formatted = getText(R.string.register_privacy_terms_formatted)
            binding.termsText.text = LinkFormatter.format(formatted, privacyPolicyLink, termsLink)
        } else {
            // Text is defined in XML
            binding.termsText.text = getText(R.string.register_privacy_terms)
        }

        // Observes

        viewModel.loading.observe(viewLifecycleOwner) {
            when(it) {
                true -> {
                    binding.registerButtonProgress.fadeIn()
                }
                false -> {
                    binding.registerButtonProgress.fadeOut()
                }
            }
        }
        viewModel.firstNameErrorView.observe(viewLifecycleOwner) {
            viewModel.validateFirstName(it, binding.firstName)
        }
        viewModel.lastNameErrorView.observe(viewLifecycleOwner) {
            viewModel.validateLastName(it, binding.lastName)
        }
        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            binding.dateOfBirth.setText(it)

        }

        // Each non-null error replaces the editText's click listener. From then on, a tap opens
        // the picker only while no date of birth is set, whether it is null or empty.
        viewModel.dateOfBirthErrorLiveView.observe(viewLifecycleOwner) {
            viewModel.validateDateOfBirth(it, binding.dateOfBirth)
            if (it != null) {
                binding.dateOfBirth.editText?.setOnClickListener {
                    if (viewModel.dateOfBirth.value.isNullOrEmpty()) {
                        DatePickerDialog(
                            requireContext(),
                            R.style.VeldezoDatePicker_Dialog,
                            this,
                            2000,
                            0,
                            1
                        ).show()
                    }
                }
            }
        }

        viewModel.emailErrorView.observe(viewLifecycleOwner) {
            viewModel.validateEmail(it, binding.email)
        }
        viewModel.passwordErrorView.observe(viewLifecycleOwner) {
            viewModel.validatePassword(it, binding.password)
        }
        viewModel.country.observe(viewLifecycleOwner) {
            binding.nationality.setText(viewModel.countryDisplayName)
        }
        // Every emission resets the confirmation, even when the container becomes visible, so the
        // user has to confirm again. Unchecking fires the checkbox listener, but the explicit
        // assignment also covers a box that was already unchecked, which fires no change event.
        viewModel.isUnderAge.observe(viewLifecycleOwner) {
            binding.ageContainer.visibleOrGone(it)
            binding.ageCheck.isChecked = false
            viewModel.agePermission = false
        }
    }

    /**
     * KoinComponent lookups in this class resolve from the container returned by
     * SportIdKoin.get(), not from a global one.
     */
    override fun getKoin(): Koin = SportIdKoin.get()

    /**
     * Calendar keeps the current time of day and takes the picker's zero-based month. For example,
     * choosing 5 March 2001 arrives as month 2 and produces "05-03-2001".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance()
        cal.set(year, month, day)

        viewModel.dateOfBirth.value = cal.time.formatDate("dd-MM-yyyy")
        // Clearing focus stops the date field from staying focused after the dialog closes.
        binding.dateOfBirth.clearFocus()
    }

}
