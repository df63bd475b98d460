/*
 * Checks app start-up and the crash path under Robolectric, using the test application from
 * RuntimeEnvironment. The first test follows the launcher intent into MainActivity and checks the
 * opening HUD and the installed CrashHandler. The second sends an exception to CrashHandler while
 * System.exit is blocked, then checks the saved log and the crash screen it opens. The third
 * drives CrashActivity directly through its copy and restart buttons.
 */
package com.ls.developmentotaku

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class StartAndCrashTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun launcherStartsTheRoomUnderDevLifeApp() {
        // Resolving the launch intent through the package manager tests the manifest entry itself,
        // not just the activity class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val game = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertTrue(game.application is DevLifeApp)
        // The handler is only expected once the activity exists, so this also checks that start-up
        // installs it as the process-wide default.
        assertSame(CrashHandler, Thread.getDefaultUncaughtExceptionHandler())
        // A fresh game starts on day 1 at 08:00 with ¥2000.
        assertEquals("第1天", game.binding.tvDay.text.toString())
        assertEquals("08:00", game.binding.tvTime.text.toString())
        assertEquals("¥2000", game.binding.tvMoney.text.toString())
        listOf(game.binding.btnBed, game.binding.btnComputer, game.binding.btnPhone).forEach { assertTrue(it.isShown) }
    }

    @Test
    fun uncaughtExceptionIsSavedAndOpensTheCrashScreen() {
        // The handler keeps the context of the first install; point it at this test's application.
        CrashHandler::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(CrashHandler, app)
        val exits = mutableListOf<Int>()
        val previous = System.getSecurityManager()
        // A security manager is the only way here to catch System.exit; recording the status and
        // then throwing stops the test JVM from exiting.
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission lets the handler run normally and lets the old
            // manager be restored later.
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            CrashHandler.uncaughtException(Thread.currentThread(), IllegalStateException("boom at the desk"))
        } catch (expected: SecurityException) {
        } finally {
            // The manager is restored in finally so the exit trap cannot leak into other tests.
            System.setSecurityManager(previous)
        }
        // Exactly one exit attempt with status 10 is expected.
        assertEquals(listOf(10), exits)
        val saved = app.getSharedPreferences("crash", Context.MODE_PRIVATE).getString("last_crash", "")!!
        assertTrue(saved.contains("boom at the desk"))
        // The same text must go to both the "crash" preferences and crash/last_crash.txt under
        // filesDir.
        assertEquals(saved, File(app.filesDir, "crash/last_crash.txt").readText())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component!!.className)
        // The crash screen gets the saved text as an extra, so it does not have to read storage.
        assertEquals(saved, started.getStringExtra(CrashActivity.EXTRA_CRASH_TEXT))
    }

    @Test
    fun crashScreenShowsCopiesAndRestarts() {
        val intent = Intent(app, CrashActivity::class.java).putExtra(CrashActivity.EXTRA_CRASH_TEXT, "trace from extra")
        val screen = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        find(root, "trace from extra")
        // The copy button must put the shown text on the system clipboard as the first clip item.
        tap(find(root, "复制日志"))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("trace from extra", clip.getItemAt(0).text.toString())
        tap(find(root, "重启"))
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags requires both bits to be set while ignoring any other flags.
        assertEquals(flags, restart.flags and flags)
        assertTrue(screen.isFinishing)

        app.getSharedPreferences("crash", Context.MODE_PRIVATE).edit().putString("last_crash", "saved trace").commit()
        // Without the extra, the screen must fall back to the last_crash value in preferences.
        val fallback = Robolectric.buildActivity(CrashActivity::class.java).setup().get()
        find(fallback.window.decorView, "saved trace")
    }
}
