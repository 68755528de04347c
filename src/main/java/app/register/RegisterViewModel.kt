/*
 * Backs the registration, sign-in, password-reset and change-password screens with one form whose
 * fields live in a SavedStateHandle, so entered values survive process recreation. Validation
 * methods write string resource ids into per-field error LiveData, where null clears the error,
 * and register() and login() go on only when every check passes. Requests run in viewModelScope
 * between startLoading() and stopLoading(). Their outcomes reach the screens as one-shot events. A
 * successful registration goes straight on to a sign-in with the same e-mail and password, whose
 * result picks the next screen from the profile's completeness. The region at the end gives Java
 * listeners property-style names over the same state.
 */
package app.register

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ext.dataOrNull
import app.ext.isValidEmail
import app.ui2.CountryRegistry
import nu.veldezo.sportid.data.repository.SportIdRepository
import country.Country
import com.mylaps.eventapp.fivekada.R
import event.EventLiveData
import event.MutableEventLiveData
import analytics.AnalyticsTracker
import auth.RegisterResult
import events.RegisterNavigation
import viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import app.event.EventSelection
import auth.LoginResult
import nu.veldezo.shared.components.VeldezoInput

/**
 * The handle is the single store for every form value; the getters, the Java-facing properties and
 * savedState all read and write the same keys.
 */
class RegisterViewModel(

    private val handle: SavedStateHandle,
    private val sportIdRepository: SportIdRepository,
    private val analytics: AnalyticsTracker

) : BaseViewModel() {

    val resetPasswordEvent = MutableEventLiveData<Boolean>()
    /**
     * Each "View" field is the same object cast to its read-only supertype, so observers see
     * exactly what the mutable field is given.
     */
    val resetPasswordEventView = resetPasswordEvent as EventLiveData<Boolean>

    val loginEvent = MutableEventLiveData<Boolean>()
    val loginEventView = loginEvent as EventLiveData<Boolean>

    /**
     * Error LiveData carry string resource ids; setting null clears the error shown for that
     * field.
     */
    val emailError = MutableLiveData<Int>()
    val emailErrorView = emailError as LiveData<Int>

    val passwordError = MutableLiveData<Int>()
    val passwordErrorView = passwordError as LiveData<Int>

    @JvmField
    val passwordConfirmError = MutableLiveData<Int>()
    val passwordConfirmErrorView = passwordConfirmError as LiveData<Int>

    val newPasswordError = MutableLiveData<Int>()
    val newPasswordErrorView = newPasswordError as LiveData<Int>

    @JvmField
    val firstNameError = MutableLiveData<Int>()
    val firstNameErrorView = firstNameError as LiveData<Int>

    val lastNameError = MutableLiveData<Int>()
    val lastNameErrorView = lastNameError as LiveData<Int>

    @JvmField
    val dateOfBirth = handle.getLiveData("date_of_birth", "")

    val dateOfBirthError = MutableLiveData<Int>()
    val dateOfBirthErrorView = dateOfBirthError as LiveData<Int>

    /**
     * The stored value is an alpha2 code, defaulting to the code that CountryRegistry finds for
     * the device locale's region. map() only keeps its value current while something observes it,
     * and registerRequest reads country.value.
     */
    val country: LiveData<Country> =
            handle.getLiveData("country",
                    CountryRegistry.findCountry(Locale.getDefault().country).alpha2).map { countryCode ->
                CountryRegistry.findCountry(countryCode)
            }

    val termsError = MutableEventLiveData<Int>()
    val termsErrorView = termsError as EventLiveData<Int>

    // True when the entered date of birth lies less than 13 years back
    val isUnderAge = dateOfBirth.map {
        // An unparseable or empty string gives null here, so the result is false.
        val dob = DateParser.parse(it)
        if (dob != null) {
            val dobTimeInMillis = dob.time
            val calendar = Calendar.getInstance()
            // The cutoff is now minus 13 years. A birth date 12 years back is later than the
            // cutoff, so it gives true; one 14 years back gives false.
            calendar.add(Calendar.YEAR, -13)

            return@map dobTimeInMillis > calendar.time.time
        } else {
            return@map false
        }
    }

    val ageError = MutableEventLiveData<Int>()
    val ageErrorView = ageError as EventLiveData<Int>

    val navigationEvent = MutableEventLiveData<RegisterNavigation>()
    val navigationEventView = navigationEvent as EventLiveData<RegisterNavigation>

    val messageEvent = MutableEventLiveData<RegisterResult>()
    val messageEventView = messageEvent as EventLiveData<RegisterResult>

    val updateSuccessEvent = MutableEventLiveData<Boolean>()
    val updateSuccessEventView = updateSuccessEvent as EventLiveData<Boolean>

    val serverErrorEvent = MutableEventLiveData<Boolean>()
    val serverErrorEventView = serverErrorEvent as EventLiveData<Boolean>

    /**
     * Entries with the code "xx" are dropped, and the rest are ordered by display name for the
     * picker.
     */
    @JvmField
    val countries = CountryRegistry.getCountries()
            .filter { it.alpha2 != "xx" }
            .sortedBy { it.getDisplayName() }

    /**
     * Each getter falls back to "" or false when its key has never been written.
     */
    fun getEmail(): String {
        return handle.get("email") ?: ""
    }

    fun getPassword(): String {
        return handle.get("password") ?: ""
    }

    fun getCurrentPassword(): String {
        return handle.get("current_password") ?: ""
    }

    fun getNewPassword(): String {
        return handle.get("new_password") ?: ""
    }

    fun getFirstName(): String {
        return handle.get("first_name") ?: ""
    }

    fun getLastName(): String {
        return handle.get("last_name") ?: ""
    }

    fun getNewsletter(): Boolean {
        return handle.get("newsletter") ?: false
    }

    fun getTermsConditions(): Boolean {
        return handle.get("terms_conditions") ?: false
    }

    fun getAgePermission(): Boolean {
        return handle.get("age_permission") ?: false
    }

    fun setEmail(email: String) {
        handle.set("email", email)
    }

    fun setPassword(password: String) {
        handle.set("password", password)
    }

    /**
     * The check or uncheck analytics event is sent before the value is stored; setTermsConditions
     * follows the same pattern.
     */
    fun setNewsletter(newsletter: Boolean) {
        if (newsletter) {
            trackEvent("register_check_newsletter", analytics = analytics)
        } else {
            trackEvent("register_uncheck_newsletter", analytics = analytics)
        }
        handle.set("newsletter", newsletter)
    }

    fun setTermsConditions(termsConditions: Boolean) {
        if (termsConditions) {
            trackEvent("register_check_terms", analytics = analytics)
        } else {
            trackEvent("register_uncheck_terms", analytics = analytics)
        }
        handle.set("terms_conditions", termsConditions)
    }

    fun onForgotPasswordClick() {
        trackEvent("login_click_forgot_password", analytics = analytics)
        resetPasswordEvent.setValue(true)
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors show at once. Each
     * check appends one result, and a single false stops the request.
     */
    fun register() {
        trackEvent("register_click_register", analytics = analytics)

        val validation = mutableListOf<Boolean>()

        if (getFirstName().isEmpty()) {
            firstNameError.setValue(R.string.register_first_name_error_required)
            trackEvent("register_failure_firstname", analytics = analytics)
            validation.add(false)
        } else {
            firstNameError.setValue(null)
            validation.add(true)
        }

        if (getLastName().isEmpty()) {
            lastNameError.setValue(R.string.register_last_name_error_required)
            trackEvent("register_failure_lastname", analytics = analytics)
            validation.add(false)
        } else {
            lastNameError.setValue(null)
            validation.add(true)
        }

        // Both an empty value and a string DateParser cannot read count as missing, which
        // guarantees registerRequest a parseable date.
        if (dateOfBirth.value.isNullOrEmpty() || DateParser.parse(dateOfBirth.value!!) == null) {
            dateOfBirthError.setValue(R.string.register_date_of_birth_error_required)
            trackEvent("register_failure_date_of_birth", analytics = analytics)
            validation.add(false)
        } else {
            dateOfBirthError.setValue(null)
            validation.add(true)
        }

        validation.add(validateEmail())
        validation.add(validatePassword())

        if (getTermsConditions()) {
            termsError.setValue(null)
            validation.add(true)
        } else {
            termsError.setValue(R.string.register_terms_and_conditions_error_required)
            validation.add(false)
            trackEvent("register_failure_terms", analytics = analytics)
        }

        // isUnderAge is a mapped LiveData, so its value is null unless it is observed. Null or
        // false skips the permission check and counts as passing.
        if (isUnderAge.value == true) {
            if (!getAgePermission()) {
                ageError.setValue(1)
                validation.add(false)
                trackEvent("register_failure_age", analytics = analytics)
            } else {
                ageError.setValue(null)
                validation.add(true)
            }
        } else {
            validation.add(true)
        }

        // Nothing is sent if any check failed; the error LiveData set above already describe why.
        if (validation.contains(false)) return

        viewModelScope.launch {
            registerRequest()
        }
    }

    fun resetPassword() {
        trackEvent("forgot_password_click_reset_password", analytics = analytics)
        // Only the e-mail is checked before a reset request.
        if (!validateEmail()) return

        viewModelScope.launch {
            resetPasswordRequest()
        }
    }

    /**
     * Both checks run before the early return, so both field errors can appear together.
     */
    fun login() {
        val validation = mutableListOf<Boolean>()

        validation.add(validateEmail())

        validation.add(validatePassword())

        if (validation.contains(false)) return

        viewModelScope.launch {
            loginRequest()
        }
    }

    /**
     * The change-password request is sent without local checks. Only a result with data fires
     * updateSuccessEvent, and a failure emits no event here.
     */
    fun updatePassword() {
        viewModelScope.launch {
            startLoading()

            val result = sportIdRepository.updatePassword(getCurrentPassword(), getNewPassword())

            if (result.dataOrNull() != null) {
                updateSuccessEvent.setValue(true)
            }

            stopLoading()
        }
    }

    /**
     * Runs inside register()'s coroutine. On success it calls loginRequest(), which does its own
     * startLoading()/stopLoading() pair inside this one.
     */
    private suspend fun registerRequest() {
        startLoading()

        // Reached only after register() has found the stored date non-empty and parseable. The parsed date is
        // then reformatted with FORMAT_SERVER before it is sent.
        val dateOfBirth = DateParser.parse(dateOfBirth.value!!)

        // Locale.US keeps the server-format date in ASCII digits whatever the device locale is.
        var result = sportIdRepository.register(
                email = getEmail(),
                password = getPassword(),
                first_name = getFirstName(),
                last_name = getLastName(),
                country = country.value!!.alpha2,
                date_of_birth = SimpleDateFormat(DateParser.FORMAT_SERVER, Locale.US).format(dateOfBirth!!),
                newsletter = getNewsletter(),
                terms_conditions = getTermsConditions()
        )

        // A non-null dataOrNull() marks success; only then is the new account signed in with the
        // stored e-mail and password.
        if (result.dataOrNull() != null) {
            loginRequest()
        }

        stopLoading()
    }

    /**
     * Shared by login() and registerRequest(). It reads the credentials from the handle, not from
     * its arguments.
     */
    private suspend fun loginRequest() {
        startLoading()

        var result = sportIdRepository.login(
                email = getEmail(),
                password = getPassword()
        )

        if (result.dataOrNull() != null) {
            // The service gives no token to an account whose e-mail address is not validated yet.
            val token = result.data?.api_token
            // Without a token, both result events carry the e-mail, so the screen can report that
            // the address still needs confirming.
            messageEvent.setValue(if (token != null) RegisterResult.SuccessResult else RegisterResult.EmailResult(getEmail()))
            loginResult.setValue(if (token != null) LoginResult.Success else LoginResult.Email(getEmail()))
            // The destination depends on whether the repository's profile is already complete:
            // Home if so, otherwise CompleteProfile.
            if (sportIdRepository.profile.isComplete()) {
                navigationEvent.setValue(RegisterNavigation.Home)
            } else {
                navigationEvent.setValue(RegisterNavigation.CompleteProfile)
            }
        }

        // On failure the service's error goes to loginResult. Its message also replaces any
        // form-check text in emailErrorMessage, because the latest write to that mediator wins.
        if (result.data == null) {
            loginResult.setValue(LoginResult.Error(result.error))
            emailErrorMessage.setValue(result.error?.message)
        }

        stopLoading()
    }

    private suspend fun resetPasswordRequest() {
        startLoading()

        // The e-mail has already passed validateEmail() in resetPassword() before this runs.
        var result = sportIdRepository.resetPassword(getEmail())

        if (result.dataOrNull() != null) {
            // The navigation event carries the e-mail so the login screen can be prefilled.
            navigationEvent.setValue(RegisterNavigation.BackToLogin(getEmail()))
            // ForgotPasswordActivity shows the success modal on this event.
            serverErrorEvent.setValue(true)
        }

        stopLoading()
    }

    /**
     * Checks run in order: empty gives the required message, then a failed isValidEmail() gives
     * the invalid message. Either failure sends "register_failure_email", even from the login and
     * reset flows.
     */
    fun validateEmail(): Boolean {
        when {
            getEmail().isEmpty() -> emailError.setValue(R.string.register_email_error_required)
            !getEmail().isValidEmail() -> emailError.setValue(R.string.register_email_error_invalid)
            else -> {
                emailError.setValue(null)
                return true
            }
        }
        trackEvent("register_failure_email", analytics = analytics)
        return false
    }

    /**
     * Length is counted after trimming, so "  abc  " has a trimmed length of 3 and gets the
     * minimum-six message. No analytics event is sent on failure.
     */
    fun validatePassword(): Boolean {
        when {
            getPassword().isEmpty() -> passwordError.setValue(R.string.register_password_error_required)
            TextUtils.getTrimmedLength(getPassword()) < 6 -> passwordError.setValue(R.string.register_password_error_min_6_chars)
            else -> {
                passwordError.setValue(null)
                return true
            }
        }
        return false
    }

    // region: the names the account screens and their listeners read the form by

    /** The saved form, as the Java listeners write it. */
    @JvmField
    val savedState: SavedStateHandle = handle

    /** Set by the change-password screen's save button; ChangePasswordActivity validates and sends. */
    @JvmField
    val saveRequested: MutableEventLiveData<Boolean> = loginEvent

    /** The loading flag, as the change-password screens observe it. */
    val currentPasswordErrorView: LiveData<Boolean> get() = loading

    val dateOfBirthErrorLiveView: LiveData<Int> get() = dateOfBirthErrorView

    val errorTerms: EventLiveData<Int> get() = termsErrorView

    val errorAge: EventLiveData<Int> get() = ageErrorView

    /** The result of a sign-in, handed back by LoginActivity. */
    val loginResult = MutableEventLiveData<LoginResult>()

    /** The e-mail field's error text: a form check's message, or the service's answer to a failed sign-in. */
    val emailErrorMessage = MediatorLiveData<String?>().apply {
        // Turns each resource id into text through EventSelection.context; a null id clears the
        // message.
        addSource(emailError) { value = it?.let(EventSelection.context::getString) }
    }

    var email: String
        @JvmName("email") get() = getEmail()
        @JvmName("email") set(value) = setEmail(value)

    var password: String
        @JvmName("password") get() = getPassword()
        @JvmName("password") set(value) = setPassword(value)

    var firstName: String
        @JvmName("firstName") get() = getFirstName()
        /**
         * Writes the key directly, with no analytics, unlike the newsletter and terms setters,
         * which go through their tracked setters.
         */
        @JvmName("firstName") set(value) = handle.set("first_name", value)

    var lastName: String
        @JvmName("lastName") get() = getLastName()
        @JvmName("lastName") set(value) = handle.set("last_name", value)

    val currentPassword: String @JvmName("currentPassword") get() = getCurrentPassword()

    val newPassword: String @JvmName("newPassword") get() = getNewPassword()

    var newsletter: Boolean
        @JvmName("newsletter") get() = getNewsletter()
        @JvmName("newsletter") set(value) = setNewsletter(value)

    var termsConditions: Boolean
        @JvmName("termsConditions") get() = getTermsConditions()
        @JvmName("termsConditions") set(value) = setTermsConditions(value)

    var agePermission: Boolean
        @JvmName("agePermission") get() = getAgePermission()
        @JvmName("agePermission") set(value) = handle.set("age_permission", value)

    /**
     * Null while the country LiveData has no value yet.
     */
    val countryDisplayName: String? get() = country.value?.getDisplayName()

    fun forgotPassword() = onForgotPasswordClick()

    fun onInputChanged(text: String) = setEmail(text)

    /**
     * Stores the password and then signs in with whatever e-mail is already in the handle.
     */
    fun onSubmit(text: String) {
        setPassword(text)
        login()
    }

    /**
     * Stores the given address first, because resetPassword() and resetPasswordRequest() read it
     * back from the handle.
     */
    fun resetPassword(email: String) {
        setEmail(email)
        resetPassword()
    }

    /**
     * Forwards to register(), so validation and the request behave exactly as for the no-argument
     * call.
     */
    fun register(@Suppress("UNUSED_PARAMETER") fromForm: Boolean) = register()

    fun performRegistration(@Suppress("UNUSED_PARAMETER") customization: Customization, onDone: () -> Unit) = register()

    /**
     * Returns the current error as localized text, or null when the field has no error.
     */
    fun getFirstNameError(): String? = firstNameError.value?.let(EventSelection.context::getString)

    fun getLastNameError(): String? = lastNameError.value?.let(EventSelection.context::getString)

    fun getEmailError(): String? = emailError.value?.let(EventSelection.context::getString)

    fun getPasswordError(): String? = passwordError.value?.let(EventSelection.context::getString)

    /**
     * These overloads only pass the given resource id to the input's setError(); they do not run
     * any check themselves.
     */
    fun validateFirstName(error: Int?, input: VeldezoInput) = input.setError(error)

    fun validateLastName(error: Int?, input: VeldezoInput) = input.setError(error)

    fun validateDateOfBirth(error: Int?, input: VeldezoInput) = input.setError(error)

    fun validateEmail(error: Int?, input: VeldezoInput) = input.setError(error)

    fun validatePassword(error: Int?, input: VeldezoInput) = input.setError(error)
}
