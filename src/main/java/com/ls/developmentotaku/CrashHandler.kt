/*
 * Acts as the process-wide handler for uncaught exceptions and must be installed once at app
 * start. When a crash happens, it builds a text report with the time, the thread and device
 * details and the stack trace. It saves the report to preferences and to a file, opens
 * CrashActivity with it, and then kills the process. CrashActivity reads the same preference keys
 * when it is opened without the extra.
 */
package com.ls.developmentotaku

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashHandler : Thread.UncaughtExceptionHandler {
    private const val PREFS = "crash"
    private const val KEY_LAST = "last_crash"
    private const val KEY_TS = "last_crash_ts"

    private var appContext: Context? = null
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun install(context: Context) {
        // Later calls are ignored, which keeps the first recorded previous handler instead of
        // recording this object as its own predecessor.
        if (appContext != null) return
        appContext = context.applicationContext
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Without a context nothing can be saved or shown, so the exception is passed to the
        // earlier handler if one was recorded.
        val ctx = appContext ?: run {
            previous?.uncaughtException(t, e)
            return
        }
        val crashText = buildCrashText(ctx, t, e)
        persistCrash(ctx, crashText)
        launchCrashScreen(ctx, crashText)
        // The process is ended right after the activity is requested, so the crashed state does
        // not keep running.
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

    private fun buildCrashText(context: Context, thread: Thread, throwable: Throwable): String {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw))
        // Locale.US keeps the timestamp digits and format the same on every device.
        val ts = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        return buildString {
            append("Time: ").append(ts).append('\n')
            append("Thread: ").append(thread.name).append('\n')
            append("App: ").append(context.packageName).append('\n')
            append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("SDK: ").append(Build.VERSION.SDK_INT).append('\n')
            append('\n')
            append(sw.toString())
        }
    }

    private fun persistCrash(context: Context, crashText: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // commit writes synchronously, unlike apply, so the report is stored before the process is
        // killed.
        prefs.edit()
            .putString(KEY_LAST, crashText)
            .putLong(KEY_TS, System.currentTimeMillis())
            .commit()

        val dir = File(context.filesDir, "crash")
        dir.mkdirs()
        File(dir, "last_crash.txt").writeText(crashText)
    }

    private fun launchCrashScreen(context: Context, crashText: String) {
        val intent = Intent(context, CrashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(CrashActivity.EXTRA_CRASH_TEXT, crashText)
        // If starting the activity fails, the failure is swallowed so the process is still killed
        // afterwards.
        runCatching { context.startActivity(intent) }
    }
}
