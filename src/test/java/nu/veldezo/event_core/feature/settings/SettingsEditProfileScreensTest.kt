package nu.veldezo.event_core.feature.settings

import android.app.Application
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
import app.ui2.CountryRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J47, J52, J53: what the edit-profile screens do beyond the single-field saves: the cropped
 * photo's upload from its file, and the date of birth and country applied, closing the screen only
 * once the server took them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsEditProfileScreensTest {

    private lateinit var rig: SettingsRig
    private lateinit var viewModel: SettingsEditProfileViewModel

    @Before
    fun setUp() {
        rig = SettingsRig()
        rig.signIn("jan@example.com")
        viewModel = SettingsEditProfileViewModel(
            rig.profileRepository(), ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(rig.context)), 21)
        )
    }

    @After
    fun tearDown() = rig.close()

    private fun serverProfile() = runBlocking { rig.profileService().getProfileForEvent(SettingsRig.EVENT) }

    @Test
    fun croppedPhotoIsUploadedFromItsFile() {
        val cropped = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }

        viewModel.upload(cropped.path)
        rig.settle(viewModel)

        assertNotNull(serverProfile().avatarUrl)
        assertEquals(serverProfile().avatarUrl, runBlocking { rig.database.profileDao.getCurrentProfile() }!!.avatarUrl)
    }

    @Test
    fun dateOfBirthAndCountryAreAppliedThenTheScreenCloses() {
        var closed = false
        viewModel.birthDate.value = LocalDate.of(1988, 11, 30)
        viewModel.country.value = CountryRegistry.findCountry("nl")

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
        AppConfig.defaultPreferences.edit().remove("token").commit()

        viewModel.applyData { closed = true }
        rig.settle(viewModel)

        assertFalse(closed)
    }
}
