package start

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The start command (see the README): starts the stub server, points the app's base-URL settings at it, starts the
 * launcher activity as a phone does (or, with `-Dlink=URI`, the activity a tapped link opens), and prints what the screen
 * shows after the start and after each step of `-Dsteps` (see the README's step list). With Robolectric's native
 * graphics (`-Drobolectric.graphicsMode=NATIVE`) it saves each screen as target/screens/NN.png.
 * Not part of the test run: its name does not end in Test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostImageDecoder::class])
class StartApp {

    /** An open activity of the app, with the intent that started it and whether its starter waits for its result. */
    private class Opened(val controller: ActivityController<Activity>, val intent: Intent, val forResult: Boolean)

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<Opened>()
    private val top get() = activities.last().controller.get()
    private var answered: Any? = null

    @Test
    fun start() {
        // Animations end at once, so the walk does not wait on one that never ends (the race finish's confetti).
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        // The host has no GPU to ask (EGL): the cropper is given the texture limit it falls back to, 2048, as a phone's GPU.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        open(System.getProperty("link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        show(0, "start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            perform(step.trim())
            show(i + 1, step.trim())
        }
    }

    /** Starts the app's activity that [intent] resolves to, as a phone does; an intent for another app is printed. */
    private fun open(intent: Intent, forResult: Boolean = false) {
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            ?: app.packageManager.queryIntentActivities(intent, 0)
                .firstOrNull { it.activityInfo.packageName == app.packageName }?.activityInfo?.name
            ?: return println("-> ${describe(intent)}").also { if (forResult) pick(intent) }
        activities.lastOrNull()?.controller?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        activities.addLast(Opened(Robolectric.buildActivity(type, Intent(intent).setClassName(app, name)).setup(), intent, forResult))
    }

    /**
     * With `-Dpick=PATH`, a gallery's or camera's answer to [intent], as a user picking that image file: its Uri, or for a
     * capture its bytes written to the output Uri.
     */
    private fun pick(intent: Intent) {
        val file = File(System.getProperty("pick") ?: return)
        @Suppress("DEPRECATION") val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val answer = when {
            intent.action == MediaStore.ACTION_IMAGE_CAPTURE && output != null ->
                Intent().also { app.contentResolver.openOutputStream(output)!!.use { it.write(file.readBytes()) } }
            intent.action in listOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, MediaStore.ACTION_PICK_IMAGES) &&
                intent.type.orEmpty().startsWith("image/") -> Intent().setData(Uri.fromFile(file.absoluteFile))
            else -> return
        }
        println("   (picked $file)")
        shadowOf(top).receiveResult(intent, Activity.RESULT_OK, answer)
    }

    private fun describe(intent: Intent): String = listOfNotNull(
        "ACTION_" + intent.action?.substringAfterLast('.'), intent.data, intent.getCharSequenceExtra(Intent.EXTRA_TEXT),
        intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.joinToString(),
        @Suppress("DEPRECATION") (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.let(::describe)
    ).joinToString(" ")

    /**
     * Runs the main looper while the server answers, then follows what the app asked for, as a phone does: a permission
     * is allowed, a started activity opens, a finished one closes and hands its result to the one that started it.
     */
    private fun settle() {
        var clock = 30 // tenths of a second: a step advances the clock by 3 s in all, however many activities it opens
        do {
            repeat(30) {
                shadowOf(Looper.getMainLooper()).run { if (clock-- > 0) idleFor(Duration.ofMillis(100)) else idle() }
                Thread.sleep(30)
            }
        } while (activities.isNotEmpty() && follow())
    }

    /** Follows one thing the app asked for; false when nothing is left to follow. */
    private fun follow(): Boolean {
        val request = shadowOf(top).lastRequestedPermission
        val started = shadowOf(app).nextStartedActivity
        val finished = activities.lastOrNull { it.controller.get().isFinishing }
        when {
            request != null && request !== answered -> {
                answered = request
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                println("-> ${request.requestedPermissions.joinToString()} allowed")
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            }
            started != null -> open(started, generateSequence { shadowOf(top).nextStartedActivityForResult }.toList()
                .any { it.intent.filterEquals(started) })
            finished == null -> return false
            finished !== activities.last() -> activities.remove(finished.also { it.controller.destroy() })
            else -> {
                val result = shadowOf(activities.removeLast().controller.pause().stop().destroy().get())
                // The last activity's end ends the app.
                val caller = activities.lastOrNull()?.controller?.restart() ?: return false
                if (finished.forResult) shadowOf(caller.get()).receiveResult(finished.intent, result.resultCode, result.resultIntent)
                caller.resume()
            }
        }
        return true
    }

    private fun perform(step: String) {
        val action = step.substringBefore(':')
        val argument = step.substringAfter(':')
        val root = top.window.decorView.rootView
        when (action) {
            "tap" -> locate(argument) { matches(it, argument) }.let { view ->
                view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                // The clickable view inside it (a compound field's input), else the nearest clickable view around it, or the
                // row of a dialog's list or a popup menu, which the list picks; else the clickable view inside the nearest view
                // around it that holds one (a settings row's switch beside its title).
                val around = generateSequence(view) { it.parent as? View }
                val target = find(view) { it.isClickable } ?: around.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
                    ?: around.firstNotNullOf { find(it) { inner -> inner.isClickable } }
                val list = target.parent as? AdapterView<*>
                if (list == null) target.performClick()
                else list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
            }
            // A field by its id name or hint, or the field inside a view of that id name (the account screens' inputs).
            "type" -> argument.substringBefore('=').let { name ->
                (find(locate(name) { matches(it, name) && find(it) { field -> field is EditText } != null }) { it is EditText } as EditText)
                    .setText(argument.substringAfter('='))
            }
            // As a phone's back key: to the topmost window, so a sheet or dialog closes before the screen goes back.
            "back" -> windows().last().takeIf { it !== root }?.let { top ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            } ?: (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "nav" -> (find(root) { it is BottomNavigationView } as BottomNavigationView).run {
                selectedItemId = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == argument }.itemId
            }
            // As a calling app: an activity of the app by its class name, as the manifest declares it.
            "open" -> open(Intent().setClassName(app, app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
                .activities!!.first { it.name == argument || it.name.substringAfterLast('.') == argument }.name))
            else -> error("unknown step $step")
        }
        settle()
    }

    /** The view that [test] picks, the topmost window first; lists scroll, as a user scrolls, to rows below their visible part. */
    private fun locate(name: String, test: (View) -> Boolean): View = windows().reversed().let { windows ->
        // What the screen shows first (not a pager's other pages), then what a scroll view holds below, then list rows.
        windows.firstNotNullOfOrNull { find(it) { view -> test(view) && view.getGlobalVisibleRect(Rect()) } }
            ?: windows.firstNotNullOfOrNull { find(it, test) } ?: windows.flatMap { descendants(it).filterIsInstance<RecyclerView>().toList() }
            .firstNotNullOfOrNull { list ->
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                    list.scrollToPosition(position)
                    list.measure(MeasureSpec.makeMeasureSpec(list.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.height, MeasureSpec.EXACTLY))
                    list.layout(list.left, list.top, list.right, list.bottom)
                    find(list, test)
                }
            } ?: throw NoSuchElementException("nothing on the screen shows $name")
    }

    private fun matches(view: View, name: String) = view.isShown &&
        ((view as? TextView)?.text?.toString() == name || (view as? TextView)?.hint?.toString() == name ||
            view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name)

    private fun descendants(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())

    private fun find(view: View, test: (View) -> Boolean): View? = descendants(view).firstOrNull(test)

    /** Prints the texts on the screen in every window (dialogs and sheets included) and saves the screen as a PNG. */
    private fun show(number: Int, step: String) {
        println("== $number: $step (${activities.lastOrNull()?.run { controller.get().javaClass.simpleName } ?: "the app has ended"})")
        windows().forEach { print(it) }
        if (activities.isNotEmpty() && System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = top.window.decorView.rootView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/%02d.png".format(number)).apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (screenshot $file)")
        }
    }

    /**
     * The top activity's windows: its own first, then the dialogs, sheets and menus opened over it, in the order they were
     * added (a dialog shown while the activity starts comes before the activity's own window there).
     */
    private fun windows(): List<View> {
        val own = activities.lastOrNull()?.controller?.get()?.window?.decorView ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        return listOf(own) + views.filter { view ->
            view !== own && generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === top
        }
    }

    private fun print(view: View) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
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
            pointAt(server)
        }

        /** Points the app's base-URL settings at [server] (a test may run its own, with a fresh store). */
        fun pointAt(server: StubServer) {
            System.setProperty("eventapp.api.url", server.apiUrl)
            System.setProperty("eventapp.live.url", server.liveUrl)
            System.setProperty("eventapp.account.url", server.accountUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
