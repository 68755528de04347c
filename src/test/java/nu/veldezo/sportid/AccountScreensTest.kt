package nu.veldezo.sportid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import app.event.EventSelection
import app.register.ImageUploadConfig
import app.ui2.CountryRegistry
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import di.sportid.MoshiProvider
import di.sportid.SportIdKoinHolder
import di.sportid.SportIdKoinInit
import java.io.File
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.data.repository.SportIdRepository
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.ImageViewModel
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The account screens as a host app opens them: the module's Koin application started as the
 * application starts it (SportIdKoinInit into SportIdKoinHolder), the activities launched, their
 * fields filled and their buttons pressed, against the stand-in account service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreensTest {

    private val server = StubServer.start(port = 0)
    private lateinit var app: Application

    /**
     * This config is handed to SportIdKoinInit. Only code and isEnabled have non-null values, and
     * isEnabled is false here, while the repository test sets it to true.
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
        app = RuntimeEnvironment.getApplication()
        // The property is set before Koin or any screen is created, so the account base URL they
        // read is this server's address.
        System.setProperty("eventapp.account.url", server.accountUrl)
        EventSelection.context = app
        // The file name matches the default shared-preferences name, so AppConfig and code that
        // reads the default preferences share one store. The login test reads the saved token from
        // it.
        AppConfig.defaultPreferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        AppConfig.shouldBackupPreferences = app.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        AppConfig.moshi = MoshiProvider.moshi
        CountryRegistry.init(app)
        val koin = KoinApplication.init()
        SportIdKoinInit(app, session).invoke(koin)
        SportIdKoinHolder.koinContext = koin
    }

    @After
    fun tearDown() {
        // Koin is closed before the property is cleared and the server is stopped, so nothing
        // built from the graph keeps running against a stopped server.
        SportIdKoinHolder.koinContext?.close()
        System.clearProperty("eventapp.account.url")
        server.stop()
    }

    @Test
    fun seededAccountLogsInAndTheScreenHandsBackOk() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.input(R.id.email).text = "jan@example.com"
        activity.input(R.id.password).text = "secret123"
        activity.findViewById<TextView>(R.id.login_button).performClick()

        // The login answer arrives on another thread, so the test polls until the activity
        // finishes instead of asserting right after the click.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The token is stored as the JSON of the token pair, as the repository test shows, so the
        // refresh_token key appears in the stored string.
        assertTrue(AppConfig.defaultPreferences.getString("token", null)!!.contains("refresh_token"))
    }

    @Test
    fun wrongPasswordShowsTheServiceErrorAndAShortOneIsRefusedBeforeAnyCall() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // This is the fragment that fills R.id.content; its view model's LiveData holds the field
        // errors and the loading flag checked below.
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.content) as VeldezoLoginFragment).viewModel
        activity.input(R.id.email).text = "jan@example.com"

        // "abc" has 3 characters, below the 6-character minimum. A single 300 ms idle is enough
        // because the refusal happens before any request: loading stays false and no email error
        // appears.
        activity.input(R.id.password).text = "abc"
        activity.findViewById<TextView>(R.id.login_button).performClick()
        idle()
        assertEquals(R.string.register_password_error_min_6_chars, viewModel.passwordError.value)
        assertTrue(activity.input(R.id.password).binding.validationBackground.isShown)
        assertEquals(false, viewModel.loading.value)
        assertNull(viewModel.emailErrorMessage.value)

        activity.input(R.id.password).text = "wrong-password"
        activity.findViewById<TextView>(R.id.login_button).performClick()

        // The service's message appears under the email field, not the password field.
        val error = activity.input(R.id.email).binding.errorTextView
        waitFor { error.text.isNotEmpty() }
        assertEquals("These credentials do not match our records.", error.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newAccountRegistersUnconfirmedAndLogsInOnceItsLinkIsFollowed() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as VeldezoRegisterFragment

        activity.input(R.id.first_name).text = "Lotte"
        activity.input(R.id.last_name).text = "Visser"
        fragment.onDateSet(null, 1990, 4, 17)
        activity.input(R.id.email).text = "lotte@example.com"
        activity.input(R.id.password).text = "lotte-pass"
        activity.findViewById<TextView>(R.id.terms_check).performClick()
        activity.findViewById<TextView>(R.id.register_button).performClick()

        // Registering finishes the screen with RESULT_OK and hands the email back as
        // "extra_email".
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("lotte@example.com", shadowOf(activity).resultIntent.getStringExtra("extra_email"))
        // The sign-up's session uploads the image screen's photo before the address is confirmed
        assertEquals(200, runBlocking { repository().uploadImage(byteArrayOf(1, 2, 3)) }.code())
        // Before the address is confirmed, login still succeeds but returns no api_token.
        assertNull(runBlocking { repository().login("lotte@example.com", "lotte-pass") }.data!!.api_token)
        // The test reads the verification token straight from the server's account store and then
        // follows the confirmation link itself. close() releases the response.
        val token = server.platform.accounts.all.single { it["email"] == "lotte@example.com" }["verification_token"]
        OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v2/verification/confirm?token=$token").build()).execute().close()
        val login = runBlocking { repository().login("lotte@example.com", "lotte-pass") }
        assertEquals("Visser", login.data!!.user.last_name)
        assertTrue(login.data!!.api_token != null)
    }

    @Test
    fun underAgePermissionIsAskedAgainAfterAnotherUnderAgeDateAndThenRegisters() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as VeldezoRegisterFragment
        // The birth years are taken relative to the current year, so the dates stay under age
        // whenever the test runs. Here year - 8 and year - 7 make the user roughly eight and
        // seven.
        val year = LocalDate.now().year

        activity.input(R.id.first_name).text = "Noor"
        activity.input(R.id.last_name).text = "Visser"
        fragment.onDateSet(null, year - 8, 4, 17)
        activity.input(R.id.email).text = "noor@example.com"
        activity.input(R.id.password).text = "noor-pass"
        activity.findViewById<TextView>(R.id.terms_check).performClick()
        val ageCheck = activity.findViewById<CheckBox>(R.id.age_check)
        ageCheck.performClick()
        // A second under-age date withdraws the permission that was given for the first date.
        fragment.onDateSet(null, year - 7, 4, 17)

        // The box is cleared with the permission, so the user ticks it again for the new date
        assertFalse(ageCheck.isChecked)
        ageCheck.performClick()
        activity.findViewById<TextView>(R.id.register_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun resetRequestOpensTheSuccessModal() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

        activity.input(R.id.email).text = "sara@example.com"
        activity.findViewById<TextView>(R.id.reset_button).performClick()

        waitFor { activity.isFinishing }
        // Finishing the reset screen started the modal. Its "title" extra carries a string
        // resource id, not text.
        val modal = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessModalActivity::class.java.name, modal.component!!.className)
        assertEquals(R.string.forgot_password_confirmation_title, modal.getIntExtra("title", -1))
    }

    @Test
    fun passwordChangeIsSentAndTheNewPasswordLogsIn() {
        // Logging in first stores a session, which the change-password screen needs to send the
        // change.
        runBlocking { repository().login("sara@example.com", "secret123") }
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()

        activity.input(R.id.current_password).text = "secret123"
        activity.input(R.id.new_password).text = "brand-new-pass"
        activity.findViewById<TextView>(R.id.save_button).performClick()

        waitFor { activity.isFinishing }
        // Logging in with the new password proves the server stored the change.
        val login = runBlocking { repository().login("sara@example.com", "brand-new-pass") }
        assertEquals("sara@example.com", login.data!!.user.email)
    }

    @Test
    fun pickedImageIsUploadedAndServedBack() {
        // The upload needs a session; the refusal test below leaves it out.
        runBlocking { repository().login("jan@example.com", "secret123") }
        val file = File(app.cacheDir, "avatar.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImageActivity::class.java)
            .putExtra("type", ImageViewModel.Type.ACCOUNT)
            .putExtra("extra_email", "jan@example.com")
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()

        // The file's Uri is passed in as if a gallery had answered.
        activity.onImageSelected(Uri.fromFile(file))
        activity.findViewById<TextView>(R.id.select_and_start_button).performClick()

        waitFor { activity.isFinishing }
        assertEquals("jan@example.com", shadowOf(activity).resultIntent.getStringExtra("extra_email"))
        // The upload replaced the token; the account now names the stored image.
        val user = runBlocking { repository().login("jan@example.com", "secret123") }.data!!.user
        // Identical bytes at avatar.large mean the server stored the picked PNG unchanged.
        val served = OkHttpClient().newCall(Request.Builder().url(user.avatar.large!!).build()).execute()
        assertArrayEquals(file.readBytes(), served.body!!.bytes())
    }

    @Test
    fun imageTheServerRefusesShowsTheErrorAndStays() {
        // No session: the account service refuses the upload (401).
        val file = File(app.cacheDir, "avatar.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImageActivity::class.java).putExtra("type", ImageViewModel.Type.ACCOUNT)
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()

        activity.onImageSelected(Uri.fromFile(file))
        activity.findViewById<TextView>(R.id.select_and_start_button).performClick()

        // The test waits for either outcome, so finishing by mistake fails the assertion below
        // instead of timing out.
        waitFor { activity.isFinishing || activity.errorView.isInitialized() }
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.upload_image_error_failure), activity.errorView.value.message)
    }

    @Test
    fun successModalShowsItsTextsAndClosesByItself() {
        val intent = Intent(app, SuccessModalActivity::class.java)
            .putExtra("title", R.string.forgot_password_confirmation_title)
            .putExtra("description", R.string.forgot_password_confirmation_description)
            .putExtra("close_automatically", true)
        val activity = Robolectric.buildActivity(SuccessModalActivity::class.java, intent).setup().get()

        assertEquals("Check your e-mail", activity.binding.titleTextView.text.toString())
        assertEquals("We sent you a link to reset your password", activity.binding.descriptionTextView.text.toString())
        assertFalse(activity.isFinishing)
        // With close_automatically set to true, five seconds of looper time are enough for the
        // modal to finish by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
    }

    /**
     * The repository is looked up on every call from the same Koin context the screens use, so it
     * shares their session.
     */
    private fun repository(): SportIdRepository = SportIdKoinHolder.koinContext!!.koin.get()

    private fun Activity.input(id: Int): VeldezoInput = findViewById(id)

    /**
     * 300 ms of main-looper time per call, enough for the view models' short delays.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Runs the main looper (and the view models' short delays) until [done], while the calls answer. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 200 rounds: about 60 s of looper time and at least 5 s of real sleep. The
        // sleeps give the server and OkHttp threads time to answer.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
