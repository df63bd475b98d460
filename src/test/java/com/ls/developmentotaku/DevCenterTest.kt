/*
 * Exercises the developer center. It lists publishing platforms, charges an entry fee on first
 * entry, creates console projects per platform, links them to completed projects and publishes
 * releases. Each test opens it through devCenter and stores the activity in the game field. The
 * list, row and back helpers read that field, so game must be set before any of them runs.
 * Completed projects are seeded through the project helper, which fixes every field except the id,
 * the target system and the minute.
 */
package com.ls.developmentotaku

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevCenterTest {
    /**
     * Builds a game on the all-platform engine for one system, titled 作品 plus the id. The minute
     * argument decides the link-list order checked below.
     */
    private fun project(id: String, system: TargetSystem, minute: Int) = CompletedProject(
        id, "engine_all", ProjectKind.GAME, listOf(system), "作品$id", "动作", "奇幻", "回合制", "小型", 2, 60, 80, 1, minute, emptyList(),
    )

    private fun devCenter(): MainActivity = startGame().get().also {
        tap(it.binding.btnComputer)
        tap(it.binding.btnComputerAppUpload)
    }

    /**
     * This is a getter, so it reads game at call time; it throws until game is assigned.
     */
    private val list get() = game.binding.layoutComputerSecondaryList
    private lateinit var game: MainActivity

    /**
     * Picks the list row whose first text equals title, and throws if none matches.
     */
    private fun row(title: String) = children(list).first { textViews(it).first().text.toString() == title }

    /**
     * Back rows read 返回 plus the title of the screen to return to. The tap goes to the text's
     * parent row.
     */
    private fun back(title: String) = tap(find(list, "返回 $title").parent as android.view.View)

    @Test
    fun platformsListByScoreAndTheFirstEntryPaysTheFee() {
        game = devCenter()
        // Platforms are listed by score, not by name or fee.
        assertEquals(listOf("iOS 应用商店", "PC 游戏平台", "安卓应用市场", "鸿蒙应用市场", "独立游戏网站"), titles(list))
        // First entry takes the 600 fee from the starting 2000 and opens the platform screen.
        tap(find(row("iOS 应用商店"), "入驻费 ¥600"))
        assertEquals(1400, game.money)
        assertEquals("iOS 应用商店", game.binding.tvComputerAppTitle.text.toString())
        assertEquals("iOS 应用商店（入驻费 ¥600）：项目 0 个，待关联 0 个", toast())
        tap(find(list, "新建"))
        back("全部平台")
        // A second entry shows 已入驻 and costs nothing. The toast now counts the console project
        // made by 新建, which is still unlinked.
        tap(find(row("iOS 应用商店"), "已入驻"))
        assertEquals(1400, game.money)
        assertEquals("iOS 应用商店（已入驻）：项目 1 个，待关联 1 个", toast())

        back("全部平台")
        // With 200 against a 300 fee, entry is refused. The joined count stays at 1 and the screen
        // stays on the center.
        game.money = 200
        tap(find(row("PC 游戏平台"), "入驻费 ¥300"))
        assertEquals("余额不足，无法入驻PC 游戏平台", toast())
        assertEquals(listOf(200, 1), listOf(game.money, game.joinedPlatformIds.size))
        assertEquals("开发者中心", game.binding.tvComputerAppTitle.text.toString())
    }

    @Test
    fun newConsoleProjectsComeFirstAndLinkingPublishes() {
        game = devCenter()
        game.completedProjects += listOf(project("a", TargetSystem.ANDROID, 100), project("b", TargetSystem.ANDROID, 900), project("w", TargetSystem.WINDOWS, 50))
        tap(find(row("鸿蒙应用市场"), "入驻费 ¥0"))
        back("全部平台")
        tap(find(row("安卓应用市场"), "入驻费 ¥100"))
        tap(find(list, "新建"))
        // A second passes between the two creations. The later one, 项目2, is listed first after the
        // 新建 row, and each console project gets its own backend record.
        idle(1_000)
        tap(find(list, "新建"))
        assertEquals(listOf("新建项目", "安卓应用市场项目2", "安卓应用市场项目1"), titles(list).drop(1))
        assertEquals(2, game.backendRecords.size)

        tap(find(row("安卓应用市场项目1"), "查看"))
        assertEquals("暂无后台数据", game.binding.tvComputerAppContent.text.toString())
        // Only projects on the platform's system are offered for linking, the minute-900 one ahead
        // of minute 100; the Windows project is absent.
        assertEquals(listOf("作品b", "作品a"), titles(list).drop(1))
        tap(find(row("作品a"), "关联"))
        assertEquals("已关联", find(row("作品a"), "已关联").text.toString())
        val console = game.consoleProjects.single { it.name == "安卓应用市场项目1" }
        assertEquals("a", console.linkedCompletedProjectId)
        assertEquals("a", game.backendRecords.single { it.consoleProjectId == console.id }.linkedCompletedProjectId)
        // Linking alone publishes the project, as one release on store_android that is already
        // listed.
        val release = game.publishedGames.single().releases.single()
        assertEquals(listOf<Any>("a", "store_android", ReleaseState.LISTED), listOf(game.publishedGames.single().id, release.platformId, release.state))
    }

    @Test
    fun publishingPicksTheBestOpenPlatformUntilNoneIsLeft() {
        game = devCenter()
        game.completedProjects += project("w", TargetSystem.WINDOWS, 50)
        game.renderDevCenterProjectDetail(game.completedProjects.single())
        // No platform is joined here. Each publish still goes to the best platform that has no
        // release yet and takes Windows games, until none is left.
        tap(find(list, "发布"))
        assertEquals("已发布到PC 游戏平台", toast())
        tap(find(list, "发布"))
        assertEquals("已发布到独立游戏网站", toast())
        tap(find(list, "发布"))
        assertEquals("没有可发布的新平台", toast())
        assertEquals(listOf("pc_games", "web_indie"), game.publishedGames.single().releases.map { it.platformId })
        // The released platforms head the detail list in release order.
        assertEquals(listOf("PC 游戏平台", "独立游戏网站"), titles(list).take(2))
    }

    @Test
    fun daysBringPlayersRevenueReviewsAndTrimmedBackendFigures() {
        game = devCenter()
        game.completedProjects += project("a", TargetSystem.ANDROID, 100)
        tap(find(row("安卓应用市场"), "入驻费 ¥100"))
        tap(find(list, "新建"))
        tap(find(list, "查看"))
        tap(find(list, "关联"))
        val money = game.money
        // Nine nights, each one a tap on the bed followed by 2.5 seconds of looper time.
        repeat(9) { sleep(game) }
        val release = game.publishedGames.single().releases.single()
        // 60 quality x 8 exposure x 3 user quality / 10 = 144 players a day; 70% of it is revenue.
        assertEquals(listOf(144, 9 * 144, 9 * 100, 9, 27), listOf(release.activePlayers, release.totalPlayers, release.revenueTotal, release.ratingCount, release.ratingSum))
        // 70 percent of 144 is 100.8, yet each day adds exactly 100, so the fraction is dropped.
        // The 9 ratings sum to 27, an average of 3.
        assertEquals(money + 9 * 100, game.money)
        assertEquals(9, release.reviews.size)
        val snapshots = game.backendRecords.single().snapshots
        // Snapshots are capped at MAX_SNAPSHOTS, keep the newest one at the current minute and
        // stay in ascending order.
        assertEquals(MainActivity.MAX_SNAPSHOTS, snapshots.size)
        assertEquals(game.minute, snapshots.last().minute)
        assertEquals(snapshots.map { it.minute }.sorted(), snapshots.map { it.minute })

        back("安卓应用市场")
        tap(find(list, "查看"))
        // Views are eight times downloads here, 10368 against 1296, and all 9 ratings count as
        // middling.
        assertEquals("v1 · 浏览 10368 · 下载 1296 · 活跃 144\n收入 ¥900 · 好评 0 · 中评 9 · 差评 0", game.binding.tvComputerAppContent.text.toString())
        game.renderDevCenterProjectDetail(game.completedProjects.single())
        assertEquals("已上架 · 评分 3.0", textViews(row("安卓应用市场"))[1].text.toString())
        assertEquals("玩家 1296 · 收入 ¥900", textViews(row("安卓应用市场"))[2].text.toString())
        // Review rows are told apart from platform rows by the id of their first child.
        val reviews = children(list).filter { (it as ViewGroup).getChildAt(0).id == R.id.tvReviewStars }
        assertEquals(9, reviews.size)
        // The first review shows three stars, in line with the 27 over 9 average.
        assertTrue(textOf(reviews[0]).startsWith("★★★\n"))
    }
}
