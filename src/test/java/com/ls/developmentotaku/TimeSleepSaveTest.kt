/*
 * Drives MainActivity through idle time, sleeping and restarts. The tests set the activity's
 * public state directly and check the results in the bindings and lists. The clock expectations
 * use one work unit per game minute from 08:00, a 50-minute step for every 5 seconds idled, and
 * preferences under "game"/"save" for saving.
 */
package com.ls.developmentotaku

import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeSleepSaveTest {
    /**
     * Builds an active project task; work is the total effort, and progress starts at 0.
     */
    private fun task(work: Int) = DevTask(
        "t1", "ide_android", ProjectKind.GAME, "像素冒险", "动作", "奇幻", "回合制", listOf(TargetSystem.ANDROID),
        "小型", 2, work, 0, DevTaskState.ACTIVE, DevTaskPurpose.PROJECT, null, 1,
    )

    @Test
    fun timePassingWorksOnTasksUntilTheProjectIsDone() {
        val game = startGame().get()
        game.tasks += task(100)
        idle(5_000)
        // 5 000 ms moves 08:00 to 08:50, and the task gains 50 progress.
        assertEquals("08:50", game.binding.tvTime.text.toString())
        assertEquals(50, game.tasks.single().progress)
        idle(5_000)
        assertTrue(game.tasks.isEmpty())
        val project = game.completedProjects.single()
        assertEquals(listOf("像素冒险", "ide_android", "动作"), listOf(project.name, project.toolId, project.category))
        // 100 work units from 480 finish at minute 580, which is 09:40.
        assertEquals(9 * 60 + 40, project.completedAtMinute)
    }

    @Test
    fun sleepShowsDotsThenWakesNextMorning() {
        val game = startGame().get()
        val orders = game.outsourceOrders.size
        tap(game.binding.btnBed)
        assertEquals(View.VISIBLE, game.binding.layoutSleep.visibility)
        idle(650)
        // After 650 ms the sleep label shows two dots.
        assertEquals("睡觉中..", game.binding.tvSleeping.text.toString())
        idle(1_500)
        assertEquals(View.GONE, game.binding.layoutSleep.visibility)
        assertEquals("第2天", game.binding.tvDay.text.toString())
        assertEquals("08:00", game.binding.tvTime.text.toString())
        // Waking into a new day adds exactly one outsource order.
        assertEquals(orders + 1, game.outsourceOrders.size)
    }

    @Test
    fun leavingSavesAndStartingAgainRestores() {
        val controller = startGame()
        val game = controller.get()
        game.money = 777
        game.ownedToolIds += "ide_android"
        game.tasks += task(600)
        game.completedProjects += CompletedProject(
            "p1", "ide_android", ProjectKind.APP, listOf(TargetSystem.ANDROID), "记账本", "工具", "记录·简洁", "学生·二次元",
            "小型", 3, 64, 76, 2, 100, emptyList(),
        )
        idle(1_000)
        // Taking the activity through pause, stop and destroy should write the save that the next
        // start reads back.
        controller.pause().stop().destroy()
        val again = startGame().get()
        assertEquals(777, again.money)
        assertEquals(game.minute, again.minute)
        assertEquals(listOf("ide_android"), again.ownedToolIds)
        // The restored lists must equal the old ones element by element, not just match in size.
        assertEquals(game.tasks, again.tasks)
        assertEquals(game.completedProjects, again.completedProjects)
        assertEquals(game.outsourceOrders, again.outsourceOrders)
        assertEquals("¥777", again.binding.tvMoney.text.toString())
    }

    @Test
    fun aSaveThatDoesNotParseStartsANewGame() {
        RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE).edit()
            .putString("save", "{\"minute\": 5000, \"money\": ").commit()
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A failed parse falls back to the new-game state: minute 480 (08:00), ¥2000, and one open
        // outsource order.
        assertEquals(listOf(8 * 60, 2000), listOf(game.minute, game.money))
        assertTrue(game.tasks.isEmpty() && game.ownedToolIds.isEmpty())
        assertEquals(listOf(OutsourceState.OPEN), game.outsourceOrders.map { it.state })
    }
}
