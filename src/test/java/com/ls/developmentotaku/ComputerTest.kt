/*
 * Drives the in-game computer through its views under Robolectric. Each test starts a fresh
 * MainActivity and seeds owned tools or completed projects directly on it. It then taps desktop
 * icons, the tool store, the new-project form and the task list, and checks both the views and the
 * activity's lists. openComputer adds the tools before it taps the computer button, so the desktop
 * is built with them. newProjectForm opens a tool and taps create before it writes into the form's
 * name field.
 */
package com.ls.developmentotaku

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComputerTest {
    /**
     * The order in which tools are expected on the desktop and in the store. Tests seed the ids in
     * a different order, so a check cannot pass on insertion order alone.
     */
    private val idOrder = listOf("全平台引擎", "安卓开发套件", "桌面开发套件", "移动开发套件")

    private fun openComputer(vararg tools: String): MainActivity = startGame().get().also {
        it.ownedToolIds += tools
        tap(it.binding.btnComputer)
    }

    /**
     * Every desktop child is cast to Button, so any other kind of child fails here.
     */
    private fun desktopIcons(game: MainActivity) = children(game.binding.gridComputerDesktop).map { (it as Button).text.toString() }

    private fun openTool(game: MainActivity, name: String) = tap(find(game.binding.gridComputerDesktop, name))

    /**
     * Leaves the form filled in but not sent; callers still pick options and tap start.
     */
    private fun newProjectForm(game: MainActivity, tool: String, name: String) {
        openTool(game, tool)
        tap(game.binding.btnComputerToolCreate)
        game.binding.etDevGameName.setText(name)
    }

    @Test
    fun desktopAndMarketListToolsInIdOrder() {
        val game = openComputer("ide_mobile", "ide_android", "engine_all", "ide_desktop")
        assertEquals(listOf("商店") + idOrder, desktopIcons(game))
        tap(find(game.binding.gridComputerDesktop, "商店"))
        assertEquals(idOrder, titles(game.binding.layoutComputerMarketList))
        // An owned tool's store button reads 已拥有 and is disabled.
        assertFalse(find(game.binding.layoutComputerMarketList, "已拥有").isEnabled)
    }

    @Test
    fun buyingNeedsEnoughMoney() {
        val game = openComputer()
        tap(find(game.binding.gridComputerDesktop, "商店"))
        val market = game.binding.layoutComputerMarketList
        // Market rows follow idOrder, so row 1 is the Android kit. From the starting 2000 it costs
        // 500, which leaves 1500.
        tap(find(market.getChildAt(1), "购买"))
        assertEquals(1500, game.money)
        assertEquals(listOf("ide_android"), game.ownedToolIds)
        assertEquals(listOf("商店", "安卓开发套件"), desktopIcons(game))
        assertEquals("¥1500", game.binding.tvMoney.text.toString())
        // Row 0, the all-platform engine, costs more than the 1500 left. The purchase is refused,
        // and neither money nor owned tools change.
        tap(find(market.getChildAt(0), "购买"))
        assertEquals("余额不足", toast())
        assertEquals(1500, game.money)
        assertEquals(listOf("ide_android"), game.ownedToolIds)
    }

    @Test
    fun toolIntroDescribesEveryTool() {
        val game = openComputer()
        tap(game.binding.btnComputerAppToolIntro)
        val intro = game.binding.tvComputerAppContent.text.toString()
        // Sorting the names by where they appear in the intro gives back idOrder only if the
        // sections come in that order.
        assertEquals(idOrder, idOrder.sortedBy { intro.indexOf(it) })
        assertTrue(intro.contains("安卓开发套件\n类型：开发环境 · 系统：Android（独占） · 难度：1\n适合：休闲、模拟\n只做安卓，简单易学。"))
        assertTrue(intro.contains("类型：引擎 · 系统：Android、iOS、鸿蒙、Windows · 难度：3"))
    }

    @Test
    fun aGameProjectStartsAsATaskAndNeedsAName() {
        val game = openComputer("ide_android")
        // A name made only of spaces counts as empty.
        newProjectForm(game, "安卓开发套件", "  ")
        tap(game.binding.btnDevStart)
        assertEquals("请输入项目名称", toast())
        assertTrue(game.tasks.isEmpty())

        game.binding.etDevGameName.setText("勇者传说")
        tap(game.binding.btnDevCategoryMore)
        // After the category button, three picks in a row set category, genre and gameplay from
        // the overlay options.
        pick(game, 1)
        pick(game, 2)
        pick(game, 3)
        tap(game.binding.btnDevScope)
        pick(game, 2)
        assertEquals("角色扮演 | 武侠 | 解谜", game.binding.tvDevCategoryLabel.text.toString())
        tap(game.binding.btnDevStart)
        val task = game.tasks.single()
        assertEquals(listOf<Any?>(ProjectKind.GAME, "勇者传说", "角色扮演", "武侠", "解谜", "大型", listOf(TargetSystem.ANDROID)),
            listOf(task.kind, task.projectName, task.category, task.genre, task.gameplay, task.scope, task.targetSystems))
        // The new task is ACTIVE at once, even though a task read from empty JSON defaults to
        // QUEUED.
        assertEquals(listOf<Any>(4, 240, DevTaskState.ACTIVE, DevTaskPurpose.PROJECT), listOf(task.projectDifficulty, task.totalWork, task.state, task.purpose))
        assertEquals(listOf("勇者传说"), titles(game.binding.layoutComputerTaskList))
    }

    @Test
    fun anAppTakesFivePicksInAChain() {
        val game = openComputer("ide_mobile")
        newProjectForm(game, "移动开发套件", "口袋日记")
        tap(game.binding.btnDevKindMore)
        pick(game, 1)
        tap(game.binding.btnDevCategoryMore)
        // The five picks give one category, then two genre parts and two gameplay parts, and each
        // pair is joined with a middle dot.
        for (index in listOf(2, 0, 1, 2, 0)) pick(game, index)
        tap(game.binding.btnDevSystemsMore)
        pick(game, 1)
        tap(game.binding.btnDevStart)
        val task = game.tasks.single()
        assertEquals(listOf<Any>(ProjectKind.APP, "影音", "记录·可爱", "老人·二次元", listOf(TargetSystem.HARMONY)),
            listOf(task.kind, task.category, task.genre, task.gameplay, task.targetSystems))
        // The expected difficulty is kept as its seven summands, 13 in total.
        assertEquals(2 + 1 + 3 + 1 + 2 + 2 + 2, task.projectDifficulty)
    }

    @Test
    fun aPausedTaskGainsNoWork() {
        val game = openComputer("ide_android")
        newProjectForm(game, "安卓开发套件", "小游戏")
        tap(game.binding.btnDevStart)
        // Three seconds of work reach 25 percent. The third text on the row is the progress label.
        idle(3_000)
        val row = game.binding.layoutComputerTaskList.getChildAt(0)
        assertEquals("进度 25%", textViews(row)[2].text.toString())
        tap(find(row, "暂停"))
        // Five paused seconds leave progress at 25. One active second after resuming brings it to
        // 33, the same rate as before the pause.
        idle(5_000)
        assertEquals(DevTaskState.PAUSED, game.tasks.single().state)
        assertEquals(25, game.tasks.single().progress)
        tap(find(game.binding.layoutComputerTaskList, "继续"))
        idle(1_000)
        assertEquals(33, game.tasks.single().progress)
    }

    @Test
    fun anUpdateRaisesTheVersionAndDeleteRemovesTheCard() {
        val game = openComputer("engine_all", "ide_android")
        // The completed project is seeded at version 1, which the update raises to 2.
        game.completedProjects += CompletedProject(
            "p1", "ide_android", ProjectKind.GAME, listOf(TargetSystem.ANDROID), "像素冒险", "动作", "奇幻", "回合制",
            "小型", 1, 48, 92, 1, 500, emptyList(),
        )
        openTool(game, "安卓开发套件")
        tap(find(game.binding.layoutComputerToolProjectList, "打开"))
        tap(find(game.binding.layoutComputerSecondaryList, "更新"))
        val task = game.tasks.single()
        // Although it is opened from the Android kit, the update task records engine_all as its
        // tool, the project id as its link and 2 as its target version.
        assertEquals(listOf<Any?>(DevTaskPurpose.UPDATE, "p1", 2, "engine_all"), listOf(task.purpose, task.relatedId, task.targetVersion, task.toolId))
        // Seven seconds finish the update: the task is removed and the new version is written to
        // the project.
        idle(7_000)
        assertTrue(game.tasks.isEmpty())
        assertEquals(2, game.completedProjects.single().version)
        tap(game.binding.btnComputerAppBack)
        openTool(game, "安卓开发套件")
        // Deleting from the tool's project list removes both the card and the stored project.
        tap(find(game.binding.layoutComputerToolProjectList, "删除"))
        assertEquals(0, game.binding.layoutComputerToolProjectList.childCount)
        assertTrue(game.completedProjects.isEmpty())
    }
}
