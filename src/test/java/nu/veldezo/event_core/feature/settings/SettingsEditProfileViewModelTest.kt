/*
 * Drives SettingsEditProfileViewModel against the rig's server with the first seeded account
 * signed in, and checks each save by reading the server back rather than the view model. Every
 * save is followed by rig.settle, which runs the main looper until the view model's coroutines
 * end, so the read that follows sees finished requests. Password saves are checked by logging in
 * over HTTP, and the Room profile is compared with the server's where both should agree.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Application
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
import app.ui2.CountryRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.shared.data.model.Gender
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The edit-profile screens' saves through the profile service, each read back from the server; the date
 * of birth and country applied, closing the screen only once the server took them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsEditProfileViewModelTest {

    /**
     * A fresh rig per test, closed in tearDown, so the server, database and stored preferences do
     * not carry over from one test to the next.
     */
    private lateinit var rig: SettingsRig
    private lateinit var viewModel: SettingsEditProfileViewModel

    @Before
    fun setUp() {
        rig = SettingsRig()
        rig.signIn("jan@example.com")
        // The sign-in just above stores the token that every save of this view model needs.
        viewModel = SettingsEditProfileViewModel(
            rig.profileRepository(), ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(rig.context)), 21)
        )
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Reads the profile for event 92 straight from the server, past both the view model and the
     * Room copy.
     */
    private fun serverProfile() = runBlocking { rig.profileService().getProfileForEvent(SettingsRig.EVENT) }

    /**
     * Posts the credentials to the account login route and returns only the HTTP status, 200 or
     * 401 in these tests; use closes the response.
     */
    private fun loginStatus(password: String): Int {
        val body = """{"email":"jan@example.com","password":"$password"}""".toRequestBody("application/json".toMediaType())
        return OkHttpClient().newCall(Request.Builder().url(rig.server.accountUrl + "v2/login").post(body).build()).execute().use { it.code }
    }

    @Test
    fun eachFieldIsSavedAndReadBack() {
        // An empty first name with a last name set must fail checkNames and leave the required
        // error before the valid name passes.
        viewModel.setFirstName("")
        viewModel.setLastName("de Jong")
        assertFalse(viewModel.checkNames())
        assertEquals(R.string.register_first_name_error_required, viewModel.firstNameError.value)
        viewModel.setFirstName("Johan")
        assertTrue(viewModel.checkNames())
        viewModel.updateProfile()
        rig.settle(viewModel)
        viewModel.email.value = "jan.example"
        assertFalse(viewModel.checkEmail())
        assertEquals(R.string.register_email_error_invalid, viewModel.emailError.value)
        viewModel.email.value = "johan@example.com"
        viewModel.setEmail()
        viewModel.gender.value = Gender.FEMALE
        viewModel.setGender()
        viewModel.role.value = ProfileRole.VOLUNTEER
        viewModel.saveRole()
        viewModel.country.value = CountryRegistry.findCountry("be")
        viewModel.saveCountry()
        viewModel.birthDate.value = LocalDate.of(1991, 4, 2)
        viewModel.saveDateOfBirth()
        rig.settle(viewModel)

        val profile = serverProfile()
        assertEquals("Johan de Jong", profile.fullName())
        assertEquals("johan@example.com", profile.email)
        assertEquals(Gender.FEMALE, profile.gender)
        assertEquals(ProfileRole.VOLUNTEER, profile.eventSettings!!.role)
        assertEquals("be", profile.country)
        assertEquals(LocalDate.of(1991, 4, 2), profile.dateOfBirth)
        // The Room profile carries the new full name too, so the save updates the local copy as
        // well as the server.
        assertEquals("Johan de Jong", runBlocking { rig.database.profileDao.getCurrentProfile() }!!.fullName())
        // The two loading fields are checked apart: isLoading ends true after accepted saves,
        // while the password test below shows it left null after a refused one.
        assertEquals(true, viewModel.isLoading.value)
        assertEquals(false, viewModel.isLoadingLive.value) // the saves ended the busy state
    }

    @Test
    fun passwordChangeNeedsTheRightCurrentPassword() {
        viewModel.setPassword("wrong-one")
        // " short " is five letters padded by two spaces; checkPasswords must still refuse it,
        // with the six-character minimum error set on addressError.
        viewModel.setConfirmPassword(" short ")
        assertFalse(viewModel.checkPasswords())
        assertEquals(R.string.change_password_new_error_min_6_chars, viewModel.addressError.value)
        viewModel.setConfirmPassword("newsecret1")
        assertTrue(viewModel.checkPasswords())
        // The current password given is wrong, so the server refuses the change: isLoading stays
        // null and the new password cannot log in (401).
        viewModel.updateProfile()
        rig.settle(viewModel)

        assertNull(viewModel.isLoading.value)
        assertEquals(401, loginStatus("newsecret1"))

        // With the seeded password given as the current one, the same new password is taken and
        // logging in with it answers 200.
        viewModel.setPassword("secret123")
        viewModel.updateProfile()
        rig.settle(viewModel)

        assertEquals(true, viewModel.isLoading.value)
        assertEquals(200, loginStatus("newsecret1"))
    }

    @Test
    fun avatarIsUploadedAndKeptWithTheProfile() {
        // The upload gets a six-byte array; the test checks only that an avatar URL comes back
        // from the server and reaches the Room profile.
        viewModel.updateAvatar(byteArrayOf(-1, -40, -1, -32, 0, 16))
        rig.settle(viewModel)

        assertNotNull(serverProfile().avatarUrl)
        assertEquals(serverProfile().avatarUrl, runBlocking { rig.database.profileDao.getCurrentProfile() }!!.avatarUrl)
    }

    @Test
    fun dateOfBirthAndCountryAreAppliedThenTheScreenCloses() {
        var closed = false
        viewModel.birthDate.value = LocalDate.of(1988, 11, 30)
        viewModel.country.value = CountryRegistry.findCountry("nl")

        // applyData saves both fields and runs the callback only once the server took them; settle
        // waits for that.
        viewModel.applyData { closed = true }
        rig.settle(viewModel)

        assertTrue(closed)
        assertEquals(LocalDate.of(1988, 11, 30), serverProfile().dateOfBirth)
        assertEquals("nl", serverProfile().country)
    }

    @Test
    fun refusedApplyKeepsTheScreenOpen() {
        var closed = false
        viewModel.birthDate.value = LocalDate.of(1988, 11, 30)
        // With the stored token removed the save is refused, so the callback never runs and the
        // screen stays open.
        AppConfig.defaultPreferences.edit().remove("token").commit()

        viewModel.applyData { closed = true }
        rig.settle(viewModel)

        assertFalse(closed)
    }
}
