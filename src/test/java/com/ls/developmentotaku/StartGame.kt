/*
 * Starts the game the way the launcher does, then writes a PNG of the rendered screen to
 * target/screen.png relative to the working directory. NATIVE graphics mode makes the drawing
 * produce real pixels.
 */
package com.ls.developmentotaku

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Not a test: the README's start command. Launches the game as the launcher does and saves the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartGame {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val game = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Waits one second first, so the screen is drawn after the game has run briefly.
        idle(1000)
        val view = game.window.decorView
        // The bitmap takes the decor view's laid-out size, so it covers the whole window.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
