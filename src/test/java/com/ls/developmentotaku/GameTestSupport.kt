/*
 * Shared Robolectric helpers that start the activity, advance the paused main looper, tap views,
 * walk view trees for text and read the latest toast. tap and pick idle after clicking, so work
 * posted by the click runs before the next assertion. Longer idle calls advance game time.
 */
package com.ls.developmentotaku

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * setup() moves the activity through create, start and resume, so its views exist.
 */
fun startGame(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/**
 * Runs every main-looper task due within the given time; with 0 it runs only what is due now.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun tap(view: View) {
    // A hidden or disabled view fails the test instead of taking a click that a player could not
    // make.
    check(view.isShown && view.isEnabled) { "cannot tap $view" }
    view.performClick()
    idle()
}

fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

/** Every TextView under the view, depth first. */
fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> children(view).flatMap { textViews(it) }
    else -> emptyList()
}

/** The first text of each row in the list. */
fun titles(list: ViewGroup) = children(list).map { textViews(it).first().text.toString() }

fun textOf(view: View) = textViews(view).joinToString("\n") { it.text }

/** The first shown TextView under the view whose text is [text]. */
fun find(view: View, text: String): TextView =
    textViews(view).first { it.text.toString() == text && it.isShown }

/** Taps the option button that the select overlay shows at [index]. */
fun pick(game: MainActivity, index: Int) = tap(game.binding.layoutSelectOptions.getChildAt(index))

/** Taps the bed and waits until the player wakes the next morning. */
fun sleep(game: MainActivity) {
    tap(game.binding.btnBed)
    idle(2_500)
}

/**
 * Null when no toast has been shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
