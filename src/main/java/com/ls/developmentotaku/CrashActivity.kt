/*
 * Shows the crash report screen, built entirely in code with no layout file. It has a bold title,
 * a scrollable monospace log, and a right-aligned row with copy and restart buttons. The report
 * arrives as an intent extra from CrashHandler, or is read back from the report that CrashHandler
 * saved.
 */
package com.ls.developmentotaku

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class CrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the activity falls back to the "last_crash" value in the "crash"
        // preferences, and shows empty text if none was saved.
        val text = intent.getStringExtra(EXTRA_CRASH_TEXT)
            ?: getSharedPreferences("crash", MODE_PRIVATE).getString("last_crash", "").orEmpty()

        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp.
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }

        val title = TextView(this).apply {
            setText("哎呀，游戏崩溃了")
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
        }

        val scroll = ScrollView(this).apply {
            // A height of 0 with weight 1 makes the log take all space left between the title and
            // buttons, so the buttons stay on screen for long traces.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f,
            )
        }

        val crashView = TextView(this).apply {
            setText(text)
            typeface = Typeface.MONOSPACE
            textSize = 12f
        }
        scroll.addView(crashView)

        val buttons = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        val copy = Button(this).apply {
            setText("复制日志")
            setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies exactly the text shown, under the clip label "crash".
                clipboard.setPrimaryClip(ClipData.newPlainText("crash", text))
            }
        }

        val restart = Button(this).apply {
            setText("重启")
            setOnClickListener {
                // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity starts fresh
                // with no stale screens left behind it.
                startActivity(
                    Intent(this@CrashActivity, MainActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    ),
                )
                finish()
            }
        }

        buttons.addView(copy)
        buttons.addView(restart)

        root.addView(title)
        root.addView(scroll)
        root.addView(buttons)
        setContentView(root)
    }

    companion object {
        /**
         * CrashHandler puts the report under this key.
         */
        const val EXTRA_CRASH_TEXT = "crash_text"
    }
}
