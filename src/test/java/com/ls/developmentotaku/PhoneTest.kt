/*
 * Drives the phone overlay. App icons open an app with a stretch animation and close back to the
 * icon they came from, and icons can be found by title or by screen rectangle. Outsourcing orders
 * are accepted, delivered and settled overnight, and the social app shows ratings and reviews.
 * openPhone idles 100 ms after opening, and openApp idles 400 ms, the time the tests give the open
 * animation before checking the app screen.
 */
package com.ls.developmentotaku

import android.graphics.RectF
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneTest {
    private fun openPhone(): MainActivity = startGame().get().also {
        tap(it.binding.btnPhone)
        idle(100)
    }

    private fun openApp(game: MainActivity, icon: View) {
        tap(icon)
        idle(400)
    }

    private fun rows(game: MainActivity) = children(game.binding.layoutPhoneAppContentContainer)

    @Test
    fun appsOpenFromTheirIconAndCloseBackToIt() {
        val game = openPhone()
        val b = game.binding
        // performClick skips tap's checks and idling, so the next click lands while the open
        // animation is still running.
        b.btnPhoneOrders.performClick()
        assertTrue(game.isPhoneAppAnimating)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.phoneAppStretchBg.visibility, b.phoneBlurOverlay.visibility))
        // This click during the animation is ignored: the last opened app stays the orders app.
        b.btnPhoneSocial.performClick()
        assertEquals("订单", game.lastOpenedAppTitle)
        // After 400 ms the animation ends. The desktop, stretch background and blur are hidden,
        // and the app is fully opaque.
        idle(400)
        assertFalse(game.isPhoneAppAnimating)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.layoutPhoneDesktop.visibility, b.phoneAppStretchBg.visibility, b.phoneBlurOverlay.visibility))
        assertEquals(View.VISIBLE, b.layoutPhoneApp.visibility)
        assertEquals(1f, b.layoutPhoneApp.alpha)
        assertEquals("订单", b.tvPhoneAppTitle.text.toString())

        // Back is pressed while the home close is still animating, and the app still ends closed
        // with the desktop shown.
        b.btnPhoneNavHome.performClick()
        assertTrue(game.isPhoneAppAnimating)
        b.btnPhoneNavBack.performClick()
        idle(400)
        assertFalse(game.isPhoneAppAnimating)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.layoutPhoneApp.visibility, b.layoutPhoneDesktop.visibility, b.phoneAppStretchBg.visibility))
        // The target icon is found by the last opened title, and its alpha is back at 1.
        assertSame(b.btnPhoneOrders, game.findPhoneIconByTitle(game.lastOpenedAppTitle))
        assertEquals(1f, b.btnPhoneOrders.alpha)
        tap(b.btnPhoneOverlayClose)
        assertEquals(View.GONE, b.layoutPhoneUI.visibility)
    }

    @Test
    fun iconIsFoundByRectWhenNoTitleMatches() {
        val game = openPhone()
        val icon = game.binding.btnPhoneSocial
        // The icon's position in the frame of the desktop's parent: the icon offset plus the grid
        // offset plus the desktop offset.
        val left = icon.left + game.binding.gridPhoneDesktop.left + game.binding.layoutPhoneDesktop.left
        val top = icon.top + game.binding.gridPhoneDesktop.top + game.binding.layoutPhoneDesktop.top
        // No icon has this title, so only the rectangle lookup can find one.
        assertEquals(null, game.findPhoneIconByTitle("相机"))
        val rect = RectF(left.toFloat(), top.toFloat(), (left + icon.width).toFloat(), (top + icon.height).toFloat())
        assertSame(icon, game.findPhoneIconByRect(rect))
    }

    @Test
    fun acceptingAnOrderNeedsAFittingTool() {
        val game = openPhone()
        // A fresh game starts with one open order targeting Android.
        val order = game.outsourceOrders.single()
        assertEquals(listOf(TargetSystem.ANDROID), order.targetSystems)
        game.ownedToolIds += "ide_desktop"
        openApp(game, game.binding.btnPhoneOrders)
        val row = rows(game).single()
        // Only the desktop IDE is owned, and it does not support Android, so the order stays open
        // and no task is made.
        tap(find(row, "接单"))
        assertEquals("没有支持Android的工具", toast())
        assertEquals(listOf(order), game.outsourceOrders)
        assertTrue(game.tasks.isEmpty())

        game.ownedToolIds += listOf("ide_android", "engine_all")
        // With the Android kit and the engine both owned, the task and the order record
        // engine_all.
        tap(find(rows(game).single(), "接单"))
        val task = game.tasks.single()
        assertEquals(listOf<Any?>(DevTaskPurpose.OUTSOURCE, order.id, "engine_all"), listOf(task.purpose, task.relatedId, task.toolId))
        val accepted = game.outsourceOrders.single()
        assertEquals(listOf<Any>(OutsourceState.ACCEPTED, task.id, "engine_all"), listOf(accepted.state, accepted.taskId, accepted.toolId))
        // The accepted row's button reads 进行中 and is disabled.
        assertFalse(find(rows(game).single(), "进行中").isEnabled)
    }

    @Test
    fun nextDayPaysDeliveredOrdersAndBreachesOverdueOnes() {
        val game = openPhone()
        game.ownedToolIds += "ide_android"
        // An already accepted copy of the first order, due at minute 540 and sharing its title.
        val overdue = game.outsourceOrders.single().copy(id = "late", state = OutsourceState.ACCEPTED, dueByMinute = 9 * 60)
        game.acceptOutsourceOrder(game.outsourceOrders.single())
        game.outsourceOrders += overdue
        // Six seconds finish the accepted order's task, which submits a completed project for it.
        idle(6_000)
        val delivered = game.outsourceOrders.first()
        assertEquals(OutsourceState.SUBMITTED, delivered.state)
        val project = game.completedProjects.single()
        assertEquals(project.id, delivered.submittedProjectId)
        val money = game.money
        sleep(game)
        // One night pays the delivered order its price, breaches the overdue copy and adds a new
        // open order at the end.
        assertEquals(OutsourceState.PAID, game.outsourceOrders[0].state)
        assertEquals(money + delivered.price, game.money)
        assertEquals(OutsourceState.BREACHED, game.outsourceOrders[1].state)
        assertEquals(OutsourceState.OPEN, game.outsourceOrders[2].state)
        // The night leaves a single two-star review, and its text holds the title that both orders
        // share.
        val review = game.profile.reviews.single()
        assertEquals(2, review.stars)
        assertTrue(review.text.contains(delivered.title))
    }

    @Test
    fun socialShowsTheRatingAndReviews() {
        val game = openPhone()
        game.profile = DeveloperProfile(10, 50, 42, listOf(DeveloperReviewEntry(5, "交付很快", 100), DeveloperReviewEntry(2, "沟通一般", 2000)))
        openApp(game, game.binding.btnPhoneSocial)
        // The average of 5 and 2 shows as 3.5.
        assertEquals("粉丝 42\n评分 3.5（2 条评价）", game.binding.tvPhoneAppContent.text.toString())
        val reviews = rows(game).map { it as LinearLayout }
        // Reviews from minutes 100 and 2000 show as days 1 and 2.
        assertEquals(listOf("★★★★★\n交付很快\n第1天", "★★\n沟通一般\n第2天"), reviews.map { textOf(it) })
    }
}
