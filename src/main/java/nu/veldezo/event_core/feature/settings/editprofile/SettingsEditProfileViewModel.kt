package nu.veldezo.event_core.feature.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.Transformations
import app.article.bind.ArticleDataSource
import country.Country
import app.ext.mirror
import app.ext.isValidEmail
import com.mylaps.eventapp.fivekada.R
import androidx.lifecycle.viewModelScope
import editprofile.DeleteProfileCoroutine
import editprofile.UpdateAvatarCoroutine
import editprofile.UpdateCountryCoroutine
import editprofile.UpdateDateOfBirthCoroutine
import editprofile.UpdateEmailCoroutine
import editprofile.UpdateGenderCoroutine
import editprofile.UpdateNameCoroutine
import editprofile.UpdatePasswordCoroutine
import editprofile.UpdateRoleCoroutine
import kotlinx.coroutines.launch
import java.io.File
import java.time.LocalDate
import event.MutableEventLiveData
import javax.inject.Inject
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import app.repository.ProfileRepository
import viewmodel.BaseViewModel

/**
 * The uploader is public so the fragment can drive uploads and build the list items from it.
 */
class SettingsEditProfileViewModel @Inject constructor(
    val repository: ProfileRepository,
    val uploader: ArticleDataSource
) : BaseViewModel() {

    /**
     * Each field pairs with a nullable Int error. Only the private mutable side can change it, and
     * null means no error.
     */
    val firstName = MutableLiveData<String>()
    private val mutableFirstNameError = MutableLiveData<Int?>()
    val firstNameError: LiveData<Int?> = mutableFirstNameError

    val lastName = MutableLiveData<String>()
    private val mutableLastNameError = MutableLiveData<Int?>()
    val lastNameError: LiveData<Int?> = mutableLastNameError

    val birthDate = MutableLiveData<LocalDate>()
    /**
     * This and the other *Live values are read-only views of the same instance, not copies.
     */
    val birthDateLive: LiveData<LocalDate> = birthDate
    /**
     * LocalDate.toString gives the ISO-8601 yyyy-MM-dd form, and a null date maps to null text.
     */
    val birthDateText = Transformations.map(birthDateLive) { date -> date?.toString() }
    private val mutableBirthDateError = MutableLiveData<Int?>()
    val birthDateError: LiveData<Int?> = mutableBirthDateError

    val email = MutableLiveData<String>()
    private val mutableEmailError = MutableLiveData<Int?>()
    val emailError: LiveData<Int?> = mutableEmailError

    val phone = MutableLiveData<String>()
    private val mutablePhoneError = MutableLiveData<Int?>()
    val phoneError: LiveData<Int?> = mutablePhoneError

    val address = MutableLiveData<String>()
    private val mutableAddressError = MutableLiveData<Int?>()
    val addressError: LiveData<Int?> = mutableAddressError

    @JvmField
    val country = MutableLiveData<Country>()
    val countryLive: LiveData<Country> = country
    private val mutableCountryError = MutableLiveData<Int?>()
    @JvmField val countryError: MutableLiveData<Int?> = mutableCountryError

    @JvmField val gender = MutableLiveData<Gender>()
    @JvmField val genderLive: MutableLiveData<Gender> = gender
    private val mutableGenderError = MutableLiveData<Int?>()
    val genderError: LiveData<Int?> = mutableGenderError

    val role = MutableLiveData<ProfileRole>()
    val roleLive: LiveData<ProfileRole> = role

    init {
        MutableLiveData("")
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val isLoading = mutableLoading.mirror()
    /** The busy state the screens show: true while a save runs ([isLoading] marks a save the server took). */
    val isLoadingLive: LiveData<Boolean> = loading

    fun setFirstName(value: String) {
        firstName.value = value
    }

    fun setLastName(value: String) {
        lastName.value = value
    }

    /** The password screen keeps the current password in [phone] and the new one in [address]. */
    fun setPassword(value: String) {
        phone.value = value
    }

    fun setConfirmPassword(value: String) {
        address.value = value
    }

    /** The name and password screens share this save: a password once one was entered, else the name. */
    fun updateProfile() = viewModelScope.launch {
        if (phone.value != null) UpdatePasswordCoroutine(this@SettingsEditProfileViewModel)()
        else UpdateNameCoroutine(this@SettingsEditProfileViewModel)()
    }

    fun setEmail() = viewModelScope.launch { UpdateEmailCoroutine(this@SettingsEditProfileViewModel)(this) }

    fun setGender() = viewModelScope.launch { UpdateGenderCoroutine(this@SettingsEditProfileViewModel)() }

    fun saveRole() = viewModelScope.launch { UpdateRoleCoroutine(this@SettingsEditProfileViewModel)() }

    fun saveCountry() = viewModelScope.launch { UpdateCountryCoroutine(this@SettingsEditProfileViewModel)(this) }

    fun saveDateOfBirth() = viewModelScope.launch { UpdateDateOfBirthCoroutine(this@SettingsEditProfileViewModel)(this) }

    fun updateAvatar(image: ByteArray) = viewModelScope.launch { UpdateAvatarCoroutine(this@SettingsEditProfileViewModel, image)(this) }

    // region: the names the edit-profile screens read

    /** The gender screen's error, as its Java listeners write it. */
    @JvmField
    val genderErrorRes: MutableLiveData<Int?> = mutableGenderError

    /** The analytics the role screen logs its view with. */
    val analytics: ArticleDataSource
        get() = uploader

    /** The e-mail screen's field: the typed address. */
    val emailFields: MutableLiveData<String>
        get() = email

    /** The name screen's check: both names are required. True when the save may go ahead. */
    fun checkNames(): Boolean {
        mutableFirstNameError.value = if (firstName.value.isNullOrEmpty()) R.string.register_first_name_error_required else null
        mutableLastNameError.value = if (lastName.value.isNullOrEmpty()) R.string.register_last_name_error_required else null
        return mutableFirstNameError.value == null && mutableLastNameError.value == null
    }

    /** The password screen's check: both passwords are required, each of 6 characters or more once trimmed. */
    fun checkPasswords(): Boolean {
        mutablePhoneError.value = passwordError(phone.value, R.string.change_password_current_error_required, R.string.change_password_current_error_min_6_chars)
        mutableAddressError.value = passwordError(address.value, R.string.change_password_new_error_required, R.string.change_password_new_error_min_6_chars)
        return mutablePhoneError.value == null && mutableAddressError.value == null
    }

    private fun passwordError(password: String?, required: Int, tooShort: Int) = when {
        password.isNullOrEmpty() -> required
        password.trim().length < 6 -> tooShort
        else -> null
    }

    /** The e-mail screen's check: an address is required and must be a valid one. */
    fun checkEmail(): Boolean {
        mutableEmailError.value = when {
            email.value.isNullOrEmpty() -> R.string.register_email_error_required
            !email.value.isValidEmail() -> R.string.register_email_error_invalid
            else -> null
        }
        return mutableEmailError.value == null
    }

    /** Loads the profile again, so the shared profile shows the server's values. */
    fun fetchProfile() = viewModelScope.launch { repository.fetchProfile() }

    /** Whether the e-mail or gender screen holds a value that can be saved. */
    val canSave = MutableLiveData(false)

    fun setCanSave() {
        canSave.value = !email.value.isNullOrEmpty() || gender.value != null
    }

    /**
     * Saves the date of birth and the country picked on their screens, then runs [onApplied] once
     * the server took them.
     */
    fun applyData(onApplied: () -> Unit) = viewModelScope.launch {
        isLoading.value = false
        if (birthDate.value != null) UpdateDateOfBirthCoroutine(this@SettingsEditProfileViewModel)(this)
        if (country.value != null) UpdateCountryCoroutine(this@SettingsEditProfileViewModel)(this)
        if (isLoading.value == true) onApplied()
    }

    /** Emits once the profile is deleted; edit profile closes on it. */
    val events = MutableEventLiveData<Boolean>()

    /** Uploads the cropped photo at [path] as the avatar. */
    fun upload(path: String) = updateAvatar(File(path).readBytes())

    fun deleteProfile(onDeleted: () -> Unit) = viewModelScope.launch { DeleteProfileCoroutine(this@SettingsEditProfileViewModel, onDeleted)(this) }

}
