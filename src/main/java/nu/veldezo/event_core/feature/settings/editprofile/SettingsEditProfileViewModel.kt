package nu.veldezo.event_core.feature.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.article.bind.ArticleDataSource
import country.Country
import app.ext.mirror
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
    private val repository: ProfileRepository,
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

}
