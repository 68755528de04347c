/*
 * A registration form screen that keeps every field's state in a view model shared with the
 * hosting activity. Each edit is written into that view model, and validation errors come back two
 * ways: from direct getter calls and from observed LiveData. Two optional arguments control the
 * screen: a tint color applied across the controls, and a flag choosing between a terms text with
 * two clickable link spans and a plain string. Both the back button and the completion callback of
 * a successful registration remove this fragment from the activity's fragment manager. Date of
 * birth comes from a date picker, and nationality from a popup menu indexed into the view model's
 * country list.
 */
package nu.veldezo.sportid.register

import analytics.AnalyticsTracker
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.mylaps.eventapp.fivekada.R
import app.ext.formatDate
import app.ext.setOnTextChanged
import app.ext.styledText
import app.ext.viewBinding
import di.sportid.SportIdKoin
import java.util.Calendar
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import app.register.Customization
import app.register.RegisterViewModel
import app.register.listeners.PrivacyPolicyLinkSpan as PrivacyPolicySpan
import app.register.listeners.TermsLinkSpan as TermsConditionsSpan
import app.text.LinkFormatter as SpanFormatter

class MaterialRegisterFragment :
    Fragment(R.layout.fragment_material_register),
    DatePickerDialog.OnDateSetListener, KoinComponent {

    /**
     * The trailing block clears the terms text and its movement method; the link spans set into
     * that text later are built holding a reference to this fragment.
     */
    val binding by viewBinding(FragmentMaterialRegisterBinding::bind) {
        termsText.text = ""
        termsText.movementMethod = null
    }

    // Scoped to the hosting activity
    val viewModel by sharedViewModel<RegisterViewModel>()
    /**
     * Falls back to a default Customization when the argument is absent, but requireArguments
     * throws if the fragment has no arguments bundle at all.
     */
    private val customization by lazy {
        requireArguments().getParcelable<Customization>(EXTRA_CUSTOMIZATION) ?: Customization()
    }
    private val configService by inject<AnalyticsTracker>()
    /**
     * Reads false when the key is missing; requireArguments still throws if no bundle was set.
     */
    private val usesPoeEditor by lazy { requireArguments().getBoolean(EXTRA_USES_POE_EDITOR, false) }

    /**
     * Makes inject resolve from the SportIdKoin container instead of the global Koin context.
     */
    override fun getKoin() = SportIdKoin.sportIdKoin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only runs when a tint is supplied; otherwise the layout's own colors stay.
        customization.tintColor?.let { tint ->
            val tintList = ColorStateList.valueOf(tint)

            binding.back.imageTintList = tintList
            binding.title.setTextColor(tint)
            TextViewCompat.setCompoundDrawableTintList(binding.dateOfBirthInput, ColorStateList.valueOf(tint))
            TextViewCompat.setCompoundDrawableTintList(binding.passwordInput, ColorStateList.valueOf(tint))
            binding.newsletterCheck.backgroundTintList = tintList
            binding.termsCheck.backgroundTintList = tintList
            binding.termsText.setLinkTextColor(tint)
            binding.ageCheck.backgroundTintList = tintList
            binding.registerButton.backgroundTintList = tintList
            binding.registerButtonProgress.indeterminateTintList = tintList
        }

        binding.back.setOnClickListener {
            // allowStateLoss keeps the commit from throwing after state has been saved, and
            // because the removal is added to the back stack, popping it brings this fragment
            // back.
            activity?.supportFragmentManager?.commit(
                allowStateLoss = true,
                body = {
                    setReorderingAllowed(true)
                    setCustomAnimations(0, 0, 0, R.anim.view_pager_slide_out)
                    addToBackStack(null)
                    remove(this@MaterialRegisterFragment)
                }
            )
        }

        // Each field is seeded before its listener is attached, so the seed cannot run the
        // listener and flag an untouched field.
        binding.firstNameInput.setText(viewModel.firstName)
        binding.firstNameInput.setOnTextChanged {
            // A null editable is stored as an empty string, then the error is recomputed from the
            // updated value.
            viewModel.firstName = it?.toString() ?: ""
            binding.firstName.error = viewModel.getFirstNameError()
        }

        binding.lastNameInput.setText(viewModel.lastName)
        binding.lastNameInput.setOnTextChanged {
            viewModel.lastName = it?.toString() ?: ""
            binding.lastName.error = viewModel.getLastNameError()
        }

        binding.emailInput.setText(viewModel.email)
        binding.emailInput.setOnTextChanged {
            viewModel.email = it?.toString() ?: ""
            binding.email.error = viewModel.getEmailError()
        }

        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.setOnTextChanged {
            viewModel.password = it?.toString() ?: ""
            binding.password.error = viewModel.getPasswordError()
        }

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
            // The trailing lambda is the completion callback and performs the same removal as the
            // back button.
            viewModel.performRegistration(
                customization = customization
            ) {
                activity?.supportFragmentManager?.commit(
                    allowStateLoss = true,
                    body = {
                        setReorderingAllowed(true)
                        setCustomAnimations(0, 0, 0, R.anim.view_pager_slide_out)
                        addToBackStack(null)
                        remove(this@MaterialRegisterFragment)
                    }
                )
            }
        }

        // Item id and order are both the list index, which the click handler uses to look the
        // country up again, so the country list must not change while this menu exists.
        val menu = PopupMenu(requireContext(), binding.nationality)
        viewModel.countries.forEachIndexed { index, country ->
            menu.menu.add(
                Menu.NONE,
                index,
                index,
                requireContext().styledText(
                    country.displayName,
                    R.font.regular,
                    R.dimen.text
                )
            )
        }

        menu.setOnMenuItemClickListener { item ->
            val country = viewModel.countries[item.itemId]
            // Stores the API name, not the object, under the "country" key of the view model's
            // saved state.
            viewModel.savedState.set("country", country.apiName)
            true
        }

        binding.dateOfBirthInput.setOnClickListener {
            // The picker always opens on today's date, not on a previously chosen one; this
            // fragment receives the result through onDateSet.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.nationalityInput.setOnClickListener {
            menu.show()
        }

        binding.password.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.regular))
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()
        // Without a link movement method the clickable spans in the terms text would not react to
        // taps.
        binding.termsText.movementMethod = LinkMovementMethod()

        // When the flag is set, the two link texts are wrapped in spans that open their URLs and
        // are passed as arguments into the formatted template.
        if (usesPoeEditor) {
            val privacySpan = SpannableStringBuilder()
                .append(
                    getString(R.string.register_privacy_policy_text),
                    PrivacyPolicySpan(
                        url = getString(R.string.privacy_policy_url),
                        fragment = this
                    ),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            val termsSpan = SpannableStringBuilder()
                .append(
                    getString(R.string.register_terms_and_conditions_text),
                    TermsConditionsSpan(
                        url = getString(R.string.terms_conditions_url),
                        fragment = this
                    ),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            binding.termsText.text = SpanFormatter.format(
                getText(R.string.register_privacy_terms_formatted),
                privacySpan,
                termsSpan
            )
        } else {
            binding.termsText.text = getText(R.string.register_privacy_terms)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the progress indicator's layout space while hidden.
            binding.registerButton.setEnabled(!it)
            binding.registerButtonProgress.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        viewModel.firstNameErrorView.observe(viewLifecycleOwner) {
            // The error streams carry string resource ids; null clears the error.
            binding.firstName.error = it?.let(::getString)
        }

        viewModel.lastNameErrorView.observe(viewLifecycleOwner) {
            binding.lastName.error = it?.let(::getString)
        }

        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            binding.dateOfBirthInput.setText(it)
        }

        viewModel.dateOfBirthErrorLiveView.observe(viewLifecycleOwner) {
            binding.dateOfBirth.error = it?.let(::getString)
        }

        viewModel.emailErrorView.observe(viewLifecycleOwner) {
            binding.email.error = it?.let(::getString)
        }

        viewModel.passwordErrorView.observe(viewLifecycleOwner) {
            binding.password.error = it?.let(::getString)
        }

        viewModel.country.observe(viewLifecycleOwner) {
            // Matches by equality against the country list; a null or unmatched value shows an
            // empty field.
            binding.nationalityInput.setText(viewModel.countries.firstOrNull { country ->
                country == it
            }?.displayName ?: "")
        }

        // This observer and the date-of-birth error observer both write the same field, so
        // whichever emits last decides the shown error.
        viewModel.isUnderAge.observe(viewLifecycleOwner) {
            if (it) {
                binding.dateOfBirth.error = getString(R.string.profile_datum_error)
            } else {
                binding.dateOfBirth.error = null
            }
        }
    }

    /**
     * DatePicker months are zero-based, as Calendar.set expects, so picking 3 March 2001 gives
     * month 2 and is stored as "03-03-2001". The time of day stays at the current time; only the
     * date changes.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().run {
            set(year, month, dayOfMonth)
            // Writing the LiveData lets its observer in onViewCreated put the text into the field.
            viewModel.dateOfBirth.setValue(time.formatDate("dd-MM-yyyy"))
        }
        binding.dateOfBirth.clearFocus()
    }

    /**
     * Argument keys read by the lazy properties above.
     */
    companion object {
        const val EXTRA_USES_POE_EDITOR = "extra_uses_poe_editor"
        const val EXTRA_CUSTOMIZATION = "extra_customization"
    }
}
