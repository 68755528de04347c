/*
 * Runs the register form's checks on a view model built by the account module's Koin set-up. The
 * set-up runs in a standalone koinApplication with a stub session and an empty SavedStateHandle.
 * One test submits an empty form and expects every required-field error. The other gives a
 * malformed email, a short padded password and a ten-year-old birth date, and expects the invalid,
 * too-short and age errors, with no date error.
 */
package app.register

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.ui2.CountryRegistry
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdKoinInit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The register form's checks, on a RegisterViewModel as the account module's Koin set-up builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterViewModelTest {

    private lateinit var viewModel: RegisterViewModel

    /**
     * A fixed config handed to the Koin set-up: code 42, not a guest, and everything else null or
     * false.
     */
    private val session = object : ImageUploadConfig {
        override val title: String? = null
        override val code: Int = 42
        override val isEnabled: Boolean = false
        override val token: String? = null
        override val isGuest: Boolean = false
        override val subtitle: String? = null
        override val viewModelClass: Class<*>? = null
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The country registry is filled before the Koin set-up runs.
        CountryRegistry.init(app)
        // koinApplication builds a standalone container, so nothing is registered in the global
        // Koin between tests.
        val koin = koinApplication { SportIdKoinInit(app, session)(this) }.koin
        // An empty SavedStateHandle, so the form starts blank.
        viewModel = koin.get { parametersOf(SavedStateHandle()) }
    }

    @Test
    fun emptyFormSetsEveryRequiredError() {
        // Each field's error LiveData must then hold its required-string resource.
        viewModel.register()

        assertEquals(R.string.register_first_name_error_required, viewModel.firstNameError.value)
        assertEquals(R.string.register_last_name_error_required, viewModel.lastNameError.value)
        assertEquals(R.string.register_date_of_birth_error_required, viewModel.dateOfBirthError.value)
        assertEquals(R.string.register_email_error_required, viewModel.emailError.value)
        assertEquals(R.string.register_password_error_required, viewModel.passwordError.value)
        assertEquals(R.string.register_terms_and_conditions_error_required, viewModel.termsError.value)
    }

    @Test
    fun badEmailShortPasswordAndUnderAgeWithoutPermissionAreRefused() {
        // Formatted as dd-MM-yyyy in a US locale, so the date text does not depend on the device.
        val tenYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -10) }.time
        viewModel.dateOfBirth.value = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(tenYearsAgo)
        // isUnderAge gets an observer before register(); a LiveData derived by transformation only
        // computes while observed.
        viewModel.isUnderAge.observeForever {}
        viewModel.setEmail("anna@")
        // Seven characters with the spaces, but three without them, so the min-6 error shows that
        // the padding is not counted.
        viewModel.setPassword("  abc  ")

        viewModel.register()

        // A date is given, so there is no required-date error, but the age rule sets ageError to
        // 1.
        assertNull(viewModel.dateOfBirthError.value)
        assertEquals(R.string.register_email_error_invalid, viewModel.emailError.value)
        assertEquals(R.string.register_password_error_min_6_chars, viewModel.passwordError.value)
        assertEquals(1, viewModel.ageError.value)
    }
}
