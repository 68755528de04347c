package nu.veldezo.event_core.feature.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.Transformations
import app.article.bind.ArticleDataSource
import country.Country
import app.ext.mirror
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
import java.time.LocalDate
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

    val country = MutableLiveData<Country>()
    val countryLive: LiveData<Country> = country
    private val mutableCountryError = MutableLiveData<Int?>()
    val countryError: LiveData<Int?> = mutableCountryError

    val gender = MutableLiveData<Gender>()
    val genderLive: LiveData<Gender> = gender
    private val mutableGenderError = MutableLiveData<Int?>()
    val genderError: LiveData<Int?> = mutableGenderError

    val role = MutableLiveData<ProfileRole>()
    val roleLive: LiveData<ProfileRole> = role

    init {
        MutableLiveData("")
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val isLoading = mutableLoading.mirror()
    val isLoadingLive: LiveData<Boolean> = isLoading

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

    fun deleteProfile(onDeleted: () -> Unit) = viewModelScope.launch { DeleteProfileCoroutine(this@SettingsEditProfileViewModel, onDeleted)(this) }

}
