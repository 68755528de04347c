package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The start command (see the README): starts the stub server, points the app's base-URL settings at it, starts the
 * launcher activity as a phone does, and prints what the screen shows after the start and after each step of
 * `-Dsteps` ("tap:TEXT_OR_ID;type:ID_OR_HINT=TEXT;back;nav:ITEM_TITLE"). With Robolectric's native graphics
 * (`-Drobolectric.graphicsMode=NATIVE`) it saves each screen as target/screens/NN.png.
 * Not part of the test run: its name does not end in Test.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val activities = ArrayDeque<Activity>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        show(0, "start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            perform(step.trim())
            show(i + 1, step.trim())
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(type, intent).setup().get())
        settle()
    }

    /** Runs the main looper while the server answers, then follows started and finished activities. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return open(it) }
        while (activities.size > 1 && activities.last().isFinishing) activities.removeLast()
    }

    private fun perform(step: String) {
        val action = step.substringBefore(':')
        val argument = step.substringAfter(':')
        val root = activities.last().window.decorView.rootView
        // The topmost window first, so a sheet or dialog over the screen is searched before the screen.
        val inWindows = { test: (View) -> Boolean -> windows().reversed().firstNotNullOf { find(it, test) } }
        when (action) {
            "tap" -> generateSequence(inWindows { matches(it, argument) }) { it.parent as? View }
                .first { it.isClickable }.performClick()
            "type" -> (inWindows { it is EditText && matches(it, argument.substringBefore('=')) } as EditText)
                .setText(argument.substringAfter('='))
            "back" -> (activities.last() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "nav" -> (find(root) { it is BottomNavigationView } as BottomNavigationView).run {
                selectedItemId = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == argument }.itemId
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    private fun matches(view: View, name: String) = view.isShown &&
        ((view as? TextView)?.text?.toString() == name || (view as? TextView)?.hint?.toString() == name ||
            view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name)

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view else (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) }
        }

    /** Prints the visible texts of every window (dialogs and sheets included) and saves the screen as a PNG. */
    private fun show(number: Int, step: String) {
        println("== $number: $step (${activities.last().javaClass.simpleName})")
        windows().forEach { print(it) }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activities.last().window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/%02d.png".format(number)).apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (screenshot $file)")
        }
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun print(view: View) {
        if (!view.isShown) return
        when {
            view is EditText -> println("   [${view.text.ifEmpty { view.hint ?: "" }}]")
            view is TextView && !view.text.isNullOrBlank() -> println("   ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(port = 0)
            System.setProperty("eventapp.api.url", server.apiUrl)
            System.setProperty("eventapp.live.url", server.liveUrl)
            System.setProperty("eventapp.account.url", server.accountUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
