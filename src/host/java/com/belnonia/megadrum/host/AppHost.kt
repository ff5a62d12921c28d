/*
 * Runs the app without a device under Robolectric, from the command line. main publishes the
 * arguments (joined by NUL) and the catalog server settings as system properties, then runs run()
 * through JUnit and AppRunner, exiting 0 or 1. run() turns the arguments into an intent and a list
 * of steps, launches the activity, and after the launch and after each step calls settle() and
 * then show(), which prints the view tree. The stack of activity controllers is the shared state:
 * launch pushes onto it, settle pops finished activities and hands their results on, and current
 * always reads the top. Steps find views by their shown text or content description, and first
 * offer each view a reflective tap, type, drag or dump method.
 */
package com.belnonia.megadrum.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import com.belnonia.megadrum.stubs.CatalogServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.SupabaseClients

/**
 * The start command's host: creates the manifest's Application in Robolectric, launches an
 * activity by intent and performs the steps given on the command line, printing the screen after
 * the launch and after each step.
 *
 *   ./start [ACTIVITY] [--extra KEY=VALUE]... [--uri URI] [STEP]...
 *
 * Steps: tap:TEXT, drag:TEXT:DX,DY, type:TEXT, back, wait, pick:FILE, allow, home, return.
 * This is the host's part only; it is not a test (surefire runs *Test classes only).
 */
@RunWith(AppRunner::class)
class AppHost {
    /**
     * Activities in the order they were launched; steps act on the top one. settle() never pops
     * the last one, so the stack stays non-empty after the first launch.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /**
     * Read from the stack on every use, so it follows launches and finishes.
     */
    private val current get() = stack.last().get()

    @Test
    fun run() {
        // Empty pieces are dropped, so an unset property gives the default activity and no steps.
        val args = System.getProperty("app.args").orEmpty().split('\u0000').filter { it.isNotEmpty() }
        var name = "com.belnonia.megadrum.MainActivity"
        val intent = Intent(Intent.ACTION_MAIN)
        val steps = mutableListOf<String>()
        var i = 0
        while (i < args.size) {
            val a = args[i]
            when {
                // Takes the next argument and splits it at the first '=' only, so "a=b=c" gives
                // key a and value "b=c".
                a == "--extra" -> { val (k, v) = args[++i].split('=', limit = 2); intent.putExtra(k, v) }
                // Switches the action to VIEW; a later --uri replaces an earlier one.
                a == "--uri" -> { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(args[++i]) }
                // Only the first argument can name the activity, and only if it has a dot and no
                // colon, so "pick:a.wav" stays a step.
                i == 0 && a.contains('.') && !a.contains(':') -> name = a
                else -> steps += a
            }
            i++
        }
        val app = RuntimeEnvironment.getApplication()
        // Media files play as on a device that can decode them: a recording for its length, others one second each.
        MediaTracks.playFiles(File(app.filesDir, "recordings"))
        println("=== application ${app.javaClass.name}")
        // The class name is resolved within the application's own package.
        intent.setClassName(app, name)
        MediaTracks.registerDecoder()
        // Registers the catalog's loop WAVs under the URL that main published, so the app's reads
        // of those URLs decode as tracks.
        MediaTracks.addCatalogLoops(System.getProperty(SupabaseClients.URL_SETTING))
        launch(intent)
        // Settling before the first print lets posted work, and any activity started at once, run
        // first.
        settle()
        show("launch $name")
        for (step in steps) {
            perform(step)
            settle()
            show(step)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        // The intent must carry an explicit component, whose class is loaded here by name.
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start and resume before it becomes the top of
        // the stack.
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun perform(step: String) {
        // Splits at the first colon only: "drag:Kick:10,0" gives the verb drag and the argument
        // "Kick:10,0". A step without a colon gets an empty argument.
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // For drag, the text is everything before the last colon and the offsets come after it, so
        // the text may contain colons; only a view with a two-argument drag method can take it.
        when (verb) {
            "tap" -> check(tap(arg)) { "nothing shows \"$arg\"" }
            "drag" -> check(views(root()).any { composeCall(it, "drag", arg.substringBeforeLast(':'), arg.substringAfterLast(':')) == true }) {
                "nothing to drag shows \"${arg.substringBeforeLast(':')}\""
            }
            "type" -> type(arg)
            "back" -> current.onBackPressed()
            "wait" -> waitForBackground()
            "pick" -> pick(File(arg))
            "allow" -> allow()
            // A second away: the app as a whole counts as in the background (ProcessLifecycleOwner waits 700 ms).
            "home" -> stack.last().pause().stop().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            "return" -> stack.last().restart().start().resume()
            else -> error("unknown step $step")
        }
    }

    /** Lets background work run until the screen has not changed for 2 s (at most 20 s). */
    private fun waitForBackground() {
        var last = ""
        var stable = 0
        var ticks = 0
        // Stops after 20 unchanged passes in a row (about 2 s of 100 ms ticks) or after 200 passes
        // (about 20 s), whichever comes first.
        while (stable < 20 && ticks++ < 200) {
            settle()
            // Real sleep gives background threads time; idleFor then advances the looper clock so
            // that delayed posts run.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = dump(root(), 0)
            // The first pass compares against an empty string, so it resets the count unless the
            // dump itself is empty.
            if (now == last) stable++ else { stable = 0; last = now }
        }
    }

    /** Lets the main looper run what is posted to it, then follows activity starts and finishes. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric hands back the most recent start first: the app's own starts are taken off
        // together and launched in the order the app made them, so the last one ends on top.
        val starts = mutableListOf<Intent>()
        while (true) {
            // Peeks first, so a start the host will not launch stays queued, for example the
            // picker intent that pick takes later.
            val next = shadowOf(current).peekNextStartedActivityForResult()?.intent ?: break
            // Stops at the first start that has no component, points outside the app's package or
            // names a class that cannot load; starts queued behind it stay too.
            if (next.component == null || next.component!!.packageName != current.packageName ||
                runCatching { Class.forName(next.component!!.className) }.isFailure
            ) break
            // Takes the peeked start off the queue.
            shadowOf(current).nextStartedActivityForResult
            starts += next
        }
        // Reversed so the starts launch in the order the app made them. Starts made by the newly
        // launched activities are only picked up on the next settle.
        for (next in starts.reversed()) {
            launch(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Pops finished activities down to the last one. The result of each goes to the activity
        // below, matched by the intent the starter sent, which launch used to build the
        // controller. For example, setResult(RESULT_OK, data) followed by finish() reaches the
        // starter's onActivityResult.
        while (stack.size > 1 && current.isFinishing) {
            val done = stack.removeLast()
            val result = shadowOf(done.get())
            done.pause().stop().destroy()
            shadowOf(current).receiveResult(done.intent, result.resultCode, result.resultIntent)
            // The lower activity is resumed only after its result has arrived.
            stack.last().resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first, parent before children, hidden views included; callers check isShown
     * themselves.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (c in 0 until v.childCount) yieldAll(views(v.getChildAt(c)))
    }

    /** The dialog showing over the current activity, if any: taps and typing go to it first. */
    private fun dialog(): View? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.context.activity() === current }?.window?.decorView

    /**
     * Unwraps ContextWrapper chains, such as a dialog's themed context, until it reaches an
     * Activity or a context that is not a wrapper.
     */
    private fun android.content.Context.activity(): Activity? =
        this as? Activity ?: (this as? android.content.ContextWrapper)?.baseContext?.activity()

    /**
     * Taps, typing, drags and waits look at the dialog when one shows over the current activity,
     * and at the activity's window otherwise.
     */
    private fun root(): View = dialog() ?: current.window.decorView

    /**
     * Views with a tap method get the first try. After that comes an exact match of text or
     * content description among shown views, then a substring match, so "Play" prefers a "Play"
     * button over "Play all" but still finds "Play all" when no exact match exists.
     */
    private fun tap(text: String): Boolean {
        for (v in views(root())) {
            // A result other than true, or null when the view has no tap method, lets the search
            // go on.
            composeCall(v, "tap", text)?.let { if (it == true) return true }
        }
        val hit = views(root()).firstOrNull {
            it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
        } ?: views(root()).firstOrNull {
            it.isShown && ((it as? TextView)?.text?.contains(text) == true || it.contentDescription?.contains(text) == true)
        } ?: return false
        var target: View? = hit
        // The click goes to the nearest clickable ancestor, or to the matched view itself when
        // none is clickable.
        while (target != null && !target.isClickable) target = target.parent as? View
        return (target ?: hit).performClick()
    }

    /**
     * Views with a type method come first; otherwise the focused EditText, or else the first one
     * in tree order. setText replaces the field's text rather than appending to it.
     */
    private fun type(text: String) {
        for (v in views(root())) if (composeCall(v, "type", text) == true) return
        val field = views(root()).filterIsInstance<EditText>().let { f -> f.firstOrNull { it.hasFocus() } ?: f.firstOrNull() }
            ?: error("no text field")
        field.setText(text)
    }

    /** The user allows the permissions the current activity asked for last. */
    private fun allow() {
        // Only the last request is answered, and every permission in it is granted, so later
        // permission checks pass.
        val request = shadowOf(current).lastRequestedPermission ?: error("no pending permission request")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // The app receives a GRANTED result for each requested permission, under the request's own
        // code.
        current.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED },
        )
    }

    private fun pick(file: File) {
        // The picker intent is still queued because settle stops at a start without an in-app
        // component.
        val pending = shadowOf(current).nextStartedActivityForResult ?: error("no pending picker request")
        val data = Intent().setData(Uri.fromFile(file.absoluteFile))
        // A WAV is also registered as an extractor track under the same file URI, so the app can
        // decode what it was handed.
        if (file.name.endsWith(".wav")) MediaTracks.addWav(current, data.data!!, file)
        shadowOf(current).receiveResult(pending.intent, Activity.RESULT_OK, data)
    }

    /** Compose roots of the app's Compose stand-in answer these by name (tap, type, dump). */
    private fun composeCall(v: View, method: String, vararg args: String): Any? =
        v.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size }?.invoke(v, *args)

    /**
     * The toast printed last, compared by identity so that each toast is printed once.
     */
    private var lastToast: android.widget.Toast? = null

    private fun show(title: String) {
        // "(finishing)" marks an activity that has finished but remains because it is the last on
        // the stack.
        println("=== after $title: ${current.javaClass.name}" + if (current.isFinishing) " (finishing)" else "")
        print(dump(current.window.decorView, 0))
        dialog()?.let { println("--- dialog"); print(dump(it, 1)) }
        // A toast shown since the last step is part of the screen.
        org.robolectric.shadows.ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            println("Toast \"${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}\"")
        }
    }

    /**
     * Indents two spaces per level. A view with a dump method supplies its own text tree, which is
     * printed instead of its children. Invisible and gone views are left out along with their
     * subtrees. A typical line reads: Button #play "Play" (disabled).
     */
    private fun dump(v: View, depth: Int): String = buildString {
        composeCall(v, "dump")?.let { tree ->
            (tree as String).lines().filter { it.isNotBlank() }.forEach { append("  ".repeat(depth)).append(it).append('\n') }
            return@buildString
        }
        if (v.visibility != View.VISIBLE) return@buildString
        append("  ".repeat(depth)).append(v.javaClass.simpleName)
        // runCatching because an id without a resource entry makes getResourceEntryName throw.
        if (v.id != View.NO_ID) runCatching { append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView && v.text.isNotEmpty()) append(" \"").append(v.text).append('"')
        v.contentDescription?.let { append(" [").append(it).append(']') }
        if (v is CompoundButton) append(if (v.isChecked) " (checked)" else " (unchecked)")
        if (!v.isEnabled) append(" (disabled)")
        append('\n')
        if (v is ViewGroup) for (c in 0 until v.childCount) append(dump(v.getChildAt(c), depth + 1))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before JUnitCore builds the Robolectric runner.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // NUL joins the arguments because no command-line argument can contain it; run splits
            // on it again.
            System.setProperty("app.args", args.joinToString("\u0000"))
            // The catalog server stand-in on a free loopback port; the app's Supabase settings name it.
            val catalog = CatalogServer().start()
            System.setProperty(SupabaseClients.URL_SETTING, catalog.url)
            System.setProperty(SupabaseClients.KEY_SETTING, "local-anon-key")
            val result = JUnitCore().run(AppHost::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // A failed step, such as a tap that matches no view, prints its trace and exits with
            // 1.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
