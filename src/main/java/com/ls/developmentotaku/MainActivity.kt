/*
 * Runs a one-screen developer-life game in which a main-looper clock turns real seconds into game
 * minutes, advances active development tasks, and once per game day settles outsourcing orders,
 * grows listed releases and records backend snapshots. Every panel (room, phone apps, computer
 * tool market, tool apps, project form and developer center) reads and changes the same mutable
 * lists held as fields, and rebuilds its rows from them each time it is shown. State is read from
 * one JSON string in shared preferences in onCreate and written back in onPause, and the tick runs
 * only between onResume and onPause. Row handlers capture the element they were drawn from and
 * swap in a changed copy by index or id, then re-render their own screen.
 */
package com.ls.developmentotaku

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ls.developmentotaku.databinding.ActivityMainBinding
import com.ls.developmentotaku.databinding.ItemBackRowBinding
import com.ls.developmentotaku.databinding.ItemCardActionBinding
import com.ls.developmentotaku.databinding.ItemComputerProjectCardBinding
import com.ls.developmentotaku.databinding.ItemReviewBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before loading, binding or refreshing, so every later method can read
     * it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Bound to the main looper, so the tick and the sleep callbacks run on the UI thread and can
     * touch views and the state lists without locking.
     */
    val handler = Handler(Looper.getMainLooper())

    // 游戏状态：整体存进一个 JSON 存档
    var minute = START_MINUTE
    /**
     * Lowered by buyTool and platform entry fees only after a balance check, and raised by daily
     * release revenue and paid orders.
     */
    var money = START_MONEY
    /**
     * Holds ids from TOOLS; ownedTools filters TOOLS by membership, so owned tools always come
     * back in TOOLS order before any sorting.
     */
    val ownedToolIds = mutableListOf<String>()
    val joinedPlatformIds = mutableListOf<String>()
    /**
     * Each tick adds work to the ACTIVE tasks here, and a task leaves the list as soon as its work
     * reaches totalWork.
     */
    val tasks = mutableListOf<DevTask>()
    val completedProjects = mutableListOf<CompletedProject>()
    val publishedGames = mutableListOf<PublishedGame>()
    /**
     * Console projects and backend records are created in pairs in renderDevCenterPlatformHome,
     * and a record finds its console project through consoleProjectId.
     */
    val consoleProjects = mutableListOf<PlatformConsoleProject>()
    val backendRecords = mutableListOf<PlatformBackendRecord>()
    val outsourceOrders = mutableListOf<OutsourceOrder>()
    /**
     * loadOrNewGame resets the profile to this same starting value for a new game.
     */
    var profile = DeveloperProfile(10, 50, 0, emptyList())

    /**
     * Used by closePhoneApp to find the icon the open app should shrink back into.
     */
    var lastOpenedAppTitle: String? = null
    /**
     * Set to true before an open or close animation starts; while it is true, openPhoneApp and
     * closePhoneApp return at once, so taps cannot start overlapping animations.
     */
    var isPhoneAppAnimating = false

    // 新建项目表单
    private var devTool: ToolDefinition? = null
    /**
     * The dev* fields below hold the new-project form's current picks; setupDevForm and
     * resetDevPicks fill them with defaults, and updateDevForm copies them into the labels.
     */
    private var devKind = ProjectKind.GAME
    private var devCategory = ""
    private var devGenre = ""
    private var devGameplay = ""
    private var devScope = ""
    private var devSystems = emptyList<TargetSystem>()
    /**
     * For APP projects, holds one ProjectOption per step in the fixed order category, purpose,
     * feel, target user, fandom; indexes 1 to 4 are read back by position and all difficulties are
     * summed in startDevProject.
     */
    private val appPicks = mutableListOf<ProjectOption>()
    /**
     * The tool whose app was opened last; advanceClock uses it to redraw that app's task rows
     * while they are on screen.
     */
    private var openedTool: ToolDefinition? = null

    /**
     * Reposts itself after every run, so the single post in onResume keeps a loop going: one real
     * second advances the game by ten minutes, which makes a game day last 144 real seconds.
     */
    private val tick = object : Runnable {
        override fun run() {
            advanceClock(MINUTES_PER_TICK)
            handler.postDelayed(this, TICK_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading comes before bindButtons and refreshRoom so the first labels already show the
        // saved day, time and money.
        loadOrNewGame()
        bindButtons()
        refreshRoom()
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeCallbacks in onPause, so at most one tick loop is pending while the
        // activity is in the foreground.
        handler.postDelayed(tick, TICK_MS)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(tick)
        // Saves on every pause, so the stored game is current whenever the activity leaves the
        // foreground.
        saveGame()
    }

    private fun bindButtons() {
        val b = binding
        b.btnBed.setOnClickListener { sleep() }
        b.btnComputer.setOnClickListener {
            b.layoutComputerUI.visibility = View.VISIBLE
            showComputerDesktop()
        }
        b.btnComputerOverlayClose.setOnClickListener { b.layoutComputerUI.visibility = View.GONE }
        b.btnComputerAppBack.setOnClickListener { showComputerDesktop() }
        b.btnComputerAppToolIntro.setOnClickListener { showComputerToolIntro() }
        b.btnComputerAppUpload.setOnClickListener { renderDevCenterPlatforms() }
        // Returns to the tool app only when a tool has been chosen for the form; otherwise the tap
        // does nothing.
        b.btnDevBack.setOnClickListener { devTool?.let { openToolApp(it) } }
        b.btnDevStart.setOnClickListener { startDevProject() }
        b.btnDevKindMore.setOnClickListener {
            showSelect("种类", ProjectKind.values().map { kindLabel(it) }) { label ->
                devKind = ProjectKind.values().first { kindLabel(it) == label }
                // Game and app forms draw from different option lists, so switching kind refills
                // every pick with that kind's defaults.
                resetDevPicks()
            }
        }
        b.btnDevCategoryMore.setOnClickListener { pickDevCategory() }
        b.btnDevScope.setOnClickListener {
            // The scope's position in this array is added to project difficulty later in
            // startDevProject.
            showSelect("体量", words(R.array.dev_game_scope)) { devScope = it; updateDevForm() }
        }
        b.btnDevSystemsMore.setOnClickListener { pickDevSystems() }
        b.btnDevTool.setOnClickListener {
            showSelect("工具", ownedTools().sortedWith(SetupDevFormComparator()).map { it.name }) { name ->
                val tool = TOOLS.first { it.name == name }
                devTool = tool
                devSystems = defaultSystems(tool)
                updateDevForm()
            }
        }
        b.btnPhone.setOnClickListener { b.layoutPhoneUI.visibility = View.VISIBLE }
        b.btnPhoneOverlayClose.setOnClickListener { b.layoutPhoneUI.visibility = View.GONE }
        // Both phone icons pass their own view, whose text becomes the app title that openPhoneApp
        // renders and closePhoneApp later looks up.
        b.btnPhoneOrders.setOnClickListener { openPhoneApp(it) }
        b.btnPhoneSocial.setOnClickListener { openPhoneApp(it) }
        b.btnPhoneNavBack.setOnClickListener { closePhoneApp() }
        b.btnPhoneNavHome.setOnClickListener { closePhoneApp() }
        b.btnSelectCancel.setOnClickListener { b.layoutSelectOverlay.visibility = View.GONE }
    }

    // ---- 时间 ----

    fun advanceClock(minutes: Int) {
        // The day index is taken before adding, so crossing midnight is seen: minute 1430 plus 10
        // gives 1440, the index goes from 0 to 1, and runDayStep runs, at most once per call.
        val day = minute / DAY
        minute += minutes
        // Work grows one for one with game minutes, and only for ACTIVE tasks; paused tasks keep
        // their workDone unchanged.
        tasks.replaceAll { if (it.state == DevTaskState.ACTIVE) it.copy(workDone = it.workDone + minutes) else it }
        // Checked after the increase, so a task with difficulty 3 (totalWork 180) finishes on its
        // 18th tick, 18 real seconds of active play.
        val finished = tasks.filter { it.state == DevTaskState.ACTIVE && it.workDone >= it.totalWork }
        finished.forEach {
            // Removed before finishTask, so task rows drawn afterwards no longer show the finished
            // task.
            tasks.remove(it)
            finishTask(it)
        }
        if (minute / DAY != day) runDayStep()
        refreshRoom()
        // Only a finished task adds a project card; otherwise the task rows alone need new progress.
        val tool = openedTool
        // isShown is true only when the list and all its ancestors are visible, so nothing is
        // redrawn while the computer overlay is closed or another screen is open.
        if (tool != null && binding.layoutComputerTaskList.isShown) {
            if (finished.isEmpty()) renderToolTasks(tool) else openToolApp(tool)
        }
    }

    /**
     * A PROJECT task adds a new project; an UPDATE task only raises the version of the project
     * whose id matches relatedId, leaving quality unchanged; an OUTSOURCE task adds a project and
     * moves its ACCEPTED order to SUBMITTED, with payment left to the next day step.
     */
    private fun finishTask(task: DevTask) {
        when (task.purpose) {
            DevTaskPurpose.PROJECT -> completedProjects += completeProject(task)
            DevTaskPurpose.UPDATE -> completedProjects.replaceAll {
                if (it.id == task.relatedId) it.copy(version = task.targetVersion) else it
            }
            DevTaskPurpose.OUTSOURCE -> {
                val project = completeProject(task)
                completedProjects += project
                outsourceOrders.replaceAll {
                    if (it.id == task.relatedId && it.state == OutsourceState.ACCEPTED) {
                        it.copy(state = OutsourceState.SUBMITTED, submittedProjectId = project.id)
                    } else it
                }
            }
            else -> Unit
        }
    }

    /**
     * Quality and stability come only from difficulty: difficulty 4 gives quality 72 and stability
     * 68, while difficulty 8 gives 104, clamped to 100, and stability 36; stability reaches its
     * floor of 1 from difficulty 13 up.
     */
    private fun completeProject(task: DevTask) = CompletedProject(
        id = newId(),
        toolId = task.toolId,
        kind = task.kind,
        targetSystems = task.targetSystems,
        name = task.projectName,
        category = task.category,
        genre = task.genre,
        gameplay = task.gameplay,
        scope = task.scope,
        difficulty = task.projectDifficulty,
        quality = (40 + task.projectDifficulty * 8).coerceIn(1, 100),
        stability = (100 - task.projectDifficulty * 8).coerceIn(1, 100),
        version = 1,
        completedAtMinute = minute,
        packages = emptyList(),
    )

    /**
     * Runs once per game day, from advanceClock on a day change or directly from sleep, and
     * settles orders first, then listed releases, then backend snapshots that read the just-grown
     * releases.
     */
    private fun runDayStep() {
        outsourceOrders.replaceAll { order ->
            when {
                // Checked before the deadline branch, so an order submitted after its due minute
                // is still paid.
                order.state == OutsourceState.SUBMITTED -> {
                    money += order.price
                    // Stars come from the delivered project's quality; if that project is gone the
                    // fallback 50 gives 2 stars.
                    val quality = completedProjects.find { it.id == order.submittedProjectId }?.quality ?: 50
                    val review = DeveloperReviewEntry(starsFor(quality), "「${order.title}」按时交付", minute)
                    profile = profile.copy(reviews = profile.reviews + review)
                    order.copy(state = OutsourceState.PAID)
                }
                (order.state == OutsourceState.OPEN || order.state == OutsourceState.ACCEPTED) &&
                    minute > order.dueByMinute -> order.copy(state = OutsourceState.BREACHED)
                else -> order
            }
        }
        // Adds at most one new order per day, and only while fewer than three are open.
        if (outsourceOrders.count { it.state == OutsourceState.OPEN } < MAX_OPEN_ORDERS) outsourceOrders += newOrder()
        // Only LISTED releases grow; each PublishedGame is replaced by a copy holding its new
        // release list.
        publishedGames.replaceAll { game ->
            game.copy(releases = game.releases.map { if (it.state == ReleaseState.LISTED) growRelease(game, it) else it })
        }
        backendRecords.replaceAll { record ->
            val release = publishedGames.find { it.id == record.linkedCompletedProjectId }
                ?.releases?.find { it.platformId == record.platformId } ?: return@replaceAll record
            val stars = release.reviews.map { it.stars }
            val snapshot = PlatformBackendSnapshot(
                minute, "v${release.version}", release.totalPlayers * platformById(record.platformId).exposure,
                release.totalPlayers, release.activePlayers, release.revenueTotal,
                stars.count { it >= 4 }, stars.count { it == 3 }, stars.count { it <= 2 },
            )
            record.copy(snapshots = trimPlatformBackendSnapshots(record.snapshots + snapshot))
        }
    }

    /** 每天：新玩家 = 质量 × 曝光 × 用户质量 / 10，扣除平台分成后的收入进账，并收到一条评价。 */
    private fun growRelease(game: PublishedGame, release: PlatformRelease): PlatformRelease {
        val platform = platformById(release.platformId)
        // Integer arithmetic: for example, quality 72, exposure 15 and user quality 3 give
        // 72×15×3/10 = 324 new players that day, all of whom count as today's active players.
        val players = game.quality * platform.exposure * platform.userQuality / 10
        val share = if (game.kind == ProjectKind.APP) platform.appRevenueSharePct else platform.revenueSharePct
        // Revenue is one unit per player minus the platform's cut, truncated: 324 players with a
        // 30% share give 324×70/100 = 226.
        val revenue = players * (100 - share) / 100
        money += revenue
        // Uses the quality the game was published with, since publish copies the project's quality
        // when the game is first listed.
        val stars = starsFor(game.quality)
        return release.copy(
            ratingCount = release.ratingCount + 1,
            ratingSum = release.ratingSum + stars,
            activePlayers = players,
            totalPlayers = release.totalPlayers + players,
            revenueTotal = release.revenueTotal + revenue,
            reviews = release.reviews + ReviewEntry(stars, words(R.array.review_phrases).random(), minute, platform.id),
        )
    }

    /**
     * Pairs each snapshot with its minute, orders the pairs with the comparator, and keeps only
     * the last MAX_SNAPSHOTS (seven) in that order before unwrapping.
     */
    fun trimPlatformBackendSnapshots(snapshots: List<PlatformBackendSnapshot>): List<PlatformBackendSnapshot> =
        snapshots.map { it.minute to it }.sortedWith(TrimPlatformBackendSnapshotsComparator())
            .takeLast(MAX_SNAPSHOTS).map { it.second }

    private fun sleep() {
        binding.layoutSleep.visibility = View.VISIBLE
        // The runnable gets the real start time and the activity; the wake-up below is posted
        // SLEEP_MS later on the same handler.
        handler.post(StartSleepDotsRunnable(System.currentTimeMillis(), this))
        handler.postDelayed({
            binding.layoutSleep.visibility = View.GONE
            // Jumps to WAKE_MINUTE of the next day: minute 1930 (day 2, 08:10) gives (1 + 1) ×
            // 1440 + 480 = 3360, which is day 3 at 08:00.
            minute = (minute / DAY + 1) * DAY + WAKE_MINUTE
            // The assignment skips advanceClock, so the day step is called here directly and
            // active tasks gain no work for the skipped time.
            runDayStep()
            refreshRoom()
        }, SLEEP_MS)
    }

    private fun refreshRoom() {
        // minute counts game minutes from the start, so dayLabel and clock derive the day and the
        // time of day from it alone.
        binding.tvDay.text = dayLabel(minute)
        binding.tvTime.text = clock(minute)
        binding.tvMoney.text = "¥$money"
    }

    // ---- 手机 ----

    private fun openPhoneApp(icon: View) {
        // Drops taps while an animation runs.
        if (isPhoneAppAnimating) return
        isPhoneAppAnimating = true
        // The icon's text is both the title of the app to render and the key later used to find
        // the icon again.
        val title = (icon as TextView).text.toString()
        lastOpenedAppTitle = title
        renderPhoneApp(title)
        val b = binding
        // Alpha is zeroed before the layout becomes visible, so the app fades in through the
        // animation instead of flashing at full opacity.
        b.layoutPhoneApp.alpha = 0f
        b.layoutPhoneApp.visibility = View.VISIBLE
        // Stretches the background from the icon's rectangle to the whole phone window while the
        // app fades in.
        animatePhoneApp(
            rectInPhone(icon), phoneRect(), 0f, 1f,
            OpenPhoneAppFromIconAnimatorListener(b.layoutPhoneDesktop, b.phoneAppStretchBg, b.phoneBlurOverlay, b.layoutPhoneApp, this),
        )
    }

    private fun closePhoneApp() {
        // Also returns when no app is showing, so the back and home buttons do nothing on the
        // phone desktop.
        if (isPhoneAppAnimating || binding.layoutPhoneApp.visibility != View.VISIBLE) return
        isPhoneAppAnimating = true
        val b = binding
        // If no icon has the remembered title, the target is an empty rectangle at the origin, so
        // the app shrinks toward the window's top-left corner.
        val end = findPhoneIconByTitle(lastOpenedAppTitle)?.let { rectInPhone(it) } ?: RectF()
        animatePhoneApp(
            phoneRect(), end, 1f, 0f,
            ClosePhoneAppToIconAnimatorListener(b.layoutPhoneApp, b.phoneAppStretchBg, b.phoneBlurOverlay, b.layoutPhoneDesktop, this, end),
        )
    }

    /** 拉伸背景从 from 变到 to，app 透明度同步变化；遮罩在动画期间显示。 */
    private fun animatePhoneApp(from: RectF, to: RectF, fromAlpha: Float, toAlpha: Float, listener: AnimatorListenerAdapter) {
        val b = binding
        val stretch = b.phoneAppStretchBg
        // The pivot is the top-left corner so scaling grows from the same point the translation
        // moves, keeping the view's corner on the interpolated rectangle.
        stretch.pivotX = 0f
        stretch.pivotY = 0f
        stretch.visibility = View.VISIBLE
        b.phoneBlurOverlay.visibility = View.VISIBLE
        // Animates a plain fraction from 0 to 1 and interpolates every property linearly from it.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = PHONE_ANIM_MS
            addUpdateListener {
                val f = it.animatedFraction
                stretch.translationX = from.left + (to.left - from.left) * f
                stretch.translationY = from.top + (to.top - from.top) * f
                // Scale is the interpolated width over the window width, with coerceAtLeast(1)
                // avoiding division by zero before layout: from a 100-wide icon at x 40 to a
                // 400-wide window at x 0, halfway gives translationX 20 and scaleX 250/400 =
                // 0.625.
                stretch.scaleX = (from.width() + (to.width() - from.width()) * f) / b.phoneWindow.width.coerceAtLeast(1)
                stretch.scaleY = (from.height() + (to.height() - from.height()) * f) / b.phoneWindow.height.coerceAtLeast(1)
                b.layoutPhoneApp.alpha = fromAlpha + (toAlpha - fromAlpha) * f
            }
            // The listener is added before start, so its callbacks receive the start and end of
            // this run.
            addListener(listener)
            start()
        }
    }

    /**
     * The icons are the desktop grid's children in layout order.
     */
    private fun phoneIcons() = (0 until binding.gridPhoneDesktop.childCount).map { binding.gridPhoneDesktop.getChildAt(it) }

    private fun phoneRect() = RectF(0f, 0f, binding.phoneWindow.width.toFloat(), binding.phoneWindow.height.toFloat())

    /**
     * Both positions are window coordinates, so subtracting gives a rectangle relative to
     * phoneWindow: an icon at (140, 500) in a window placed at (100, 300) yields left 40 and top
     * 200.
     */
    private fun rectInPhone(view: View): RectF {
        val at = IntArray(2)
        val base = IntArray(2)
        view.getLocationInWindow(at)
        binding.phoneWindow.getLocationInWindow(base)
        val left = (at[0] - base[0]).toFloat()
        val top = (at[1] - base[1]).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }

    fun findPhoneIconByTitle(title: String?): View? =
        phoneIcons().firstOrNull { (it as TextView).text.toString() == title }

    fun findPhoneIconByRect(rect: RectF): View? =
        phoneIcons().firstOrNull { rectInPhone(it).contains(rect.centerX(), rect.centerY()) }

    private fun renderPhoneApp(title: String) {
        val b = binding
        b.tvPhoneAppTitle.text = title
        val list = b.layoutPhoneAppContentContainer
        // The container is cleared on every render, so rendering again after a change never adds
        // duplicate rows.
        list.removeAllViews()
        if (title == APP_ORDERS) {
            b.tvPhoneAppContent.text = "可接的订单与进行中的订单"
            // Only OPEN and ACCEPTED orders are listed; the button is enabled only for OPEN ones,
            // so an accepted order cannot be taken twice.
            for (order in outsourceOrders.filter { it.state == OutsourceState.OPEN || it.state == OutsourceState.ACCEPTED }) {
                val open = order.state == OutsourceState.OPEN
                cardRow(
                    list, order.title, "${order.summary}\n${order.requirement}",
                    "¥${order.price} · 截止 ${dayLabel(order.dueByMinute)} ${clock(order.dueByMinute)}",
                    if (open) "接单" else "进行中", open,
                ) { acceptOutsourceOrder(order) }
            }
        } else {
            // Any title other than the orders app shows the developer profile and its reviews.
            b.tvPhoneAppContent.text = "粉丝 ${profile.fans}\n评分 ${"%.1f".format(profile.ratingAvg)}（${profile.ratingCount} 条评价）"
            profile.reviews.forEach { reviewRow(list, it.stars, it.text, dayLabel(it.minute)) }
        }
    }

    fun acceptOutsourceOrder(order: OutsourceOrder) {
        // Needs one owned tool that supports every target system of the order; otherwise
        // toolSupporting shows a message and nothing changes.
        val tool = toolSupporting(order.targetSystems, AcceptOutsourceOrderComparator()) ?: return
        // Outsource tasks have empty genre and gameplay, version 1, and the order's id as
        // relatedId so finishTask can find the order later.
        val task = newTask(
            tool.id, order.kind, order.title, order.category, "", "", order.targetSystems, order.scope,
            order.difficulty, DevTaskPurpose.OUTSOURCE, order.id, 1,
        )
        tasks += task
        // Replaced at the index of the order captured when the row was drawn, recording the tool
        // and task so the order can be traced to them.
        outsourceOrders[outsourceOrders.indexOf(order)] =
            order.copy(state = OutsourceState.ACCEPTED, acceptedAtMinute = minute, toolId = tool.id, taskId = task.id)
        renderPhoneApp(APP_ORDERS)
    }

    /** 第 n 张订单：系统、种类轮换，难度 1..3，报价与工期随难度定。 */
    private fun newOrder(): OutsourceOrder {
        // n counts every order ever kept in the list, so properties rotate with it: the fifth
        // order (n = 4) gets difficulty 2, the second scope word, price 1200, and system and kind
        // chosen by n modulo their counts.
        val n = outsourceOrders.size
        val difficulty = n % 3 + 1
        val systems = listOf(TargetSystem.values()[n % TargetSystem.values().size])
        val kind = ProjectKind.values()[n % 2]
        val category = words(R.array.dev_game_category).random()
        // Indexed by difficulty − 1, so the scope array needs at least three entries.
        val scope = words(R.array.dev_game_scope)[difficulty - 1]
        return OutsourceOrder(
            id = newId(),
            kind = kind,
            targetSystems = systems,
            title = ORDER_TITLES.random(),
            summary = "客户需要一款${category}${kindLabel(kind)}",
            requirement = "${systemNames(systems)} · $scope · 难度 $difficulty",
            category = category,
            difficulty = difficulty,
            scope = scope,
            price = difficulty * ORDER_PRICE_PER_DIFFICULTY,
            acceptedAtMinute = 0,
            mustStartByMinute = minute + DAY,
            dueByMinute = minute + 3 * DAY,
            toolId = "",
            taskId = "",
            submittedProjectId = null,
            state = OutsourceState.OPEN,
        )
    }

    // ---- 电脑 ----

    private fun showComputerDesktop() {
        // The desktop tool grid is rebuilt each time, so it reflects tools bought since the last
        // visit.
        binding.layoutComputerDesktop.visibility = View.VISIBLE
        binding.layoutComputerApp.visibility = View.GONE
        binding.layoutComputerDev.visibility = View.GONE
        refreshComputerDesktopTools()
    }

    /**
     * Shows only the passed sections and clears every LinearLayout section, so callers always fill
     * their lists after calling this.
     */
    private fun showComputerApp(title: String, vararg sections: View) {
        val b = binding
        b.layoutComputerDesktop.visibility = View.GONE
        b.layoutComputerDev.visibility = View.GONE
        b.layoutComputerApp.visibility = View.VISIBLE
        b.tvComputerAppTitle.text = title
        for (view in listOf(
            b.tvComputerAppContent, b.layoutComputerMarketList, b.btnComputerToolCreate, b.layoutComputerTaskList,
            b.layoutComputerToolProjectList, b.layoutComputerSecondaryList,
        )) {
            // Membership in the vararg array is checked by equality, which for views means the
            // same view object.
            view.visibility = if (view in sections) View.VISIBLE else View.GONE
            if (view is LinearLayout) view.removeAllViews()
        }
    }

    fun refreshComputerDesktopTools() {
        val grid = binding.gridComputerDesktop
        grid.removeAllViews()
        // The market button always comes first, followed by one button per owned tool.
        grid.addView(Button(this).apply {
            text = APP_MARKET
            setOnClickListener { refreshComputerMarketList() }
        })
        for (tool in ownedTools().sortedWith(RefreshComputerDesktopToolsComparator())) {
            grid.addView(Button(this).apply {
                text = tool.name
                setOnClickListener { openToolApp(tool) }
            })
        }
    }

    fun refreshComputerMarketList() {
        showComputerApp(APP_MARKET, binding.layoutComputerMarketList)
        // Every tool is listed; owned ones show a disabled button.
        for (tool in TOOLS.sortedWith(RefreshComputerMarketListComparator())) {
            val owned = tool.id in ownedToolIds
            cardRow(
                binding.layoutComputerMarketList, tool.name,
                "${toolKindLabel(tool.kind)} · ${systemNames(tool.supportedSystems)}", "¥${tool.price}",
                if (owned) "已拥有" else "购买", !owned,
            ) { buyTool(tool) }
        }
    }

    private fun buyTool(tool: ToolDefinition) {
        // Checks the balance before any change, so a failed purchase leaves money and owned tools
        // as they were.
        if (money < tool.price) {
            showMessage("余额不足")
            return
        }
        money -= tool.price
        ownedToolIds += tool.id
        // Refreshes the money label, the desktop buttons and the market rows, since all three
        // depend on money or ownership.
        refreshRoom()
        refreshComputerDesktopTools()
        refreshComputerMarketList()
    }

    fun showComputerToolIntro() {
        showComputerApp("工具介绍", binding.tvComputerAppContent)
        binding.tvComputerAppContent.text = TOOLS.sortedWith(ShowComputerToolIntroComparator()).joinToString("\n\n") {
            "${it.name}\n类型：${toolKindLabel(it.kind)} · 系统：${systemNames(it.supportedSystems)}" +
                (if (it.isSystemExclusive) "（独占）" else "") + " · 难度：${it.difficulty}\n" +
                "适合：${it.suitableCategories.joinToString("、")}\n${it.description}"
        }
    }

    private fun openToolApp(tool: ToolDefinition) {
        // Recorded before rendering so advanceClock can redraw this tool's tasks on later ticks.
        openedTool = tool
        val b = binding
        showComputerApp(tool.name, b.btnComputerToolCreate, b.layoutComputerTaskList, b.layoutComputerToolProjectList)
        // The listener is replaced on every open, so the create button always starts a form for
        // the tool shown.
        b.btnComputerToolCreate.setOnClickListener { setupDevForm(tool) }
        renderToolTasks(tool)
        for (project in completedProjects.filter { it.toolId == tool.id }) {
            val card = ItemComputerProjectCardBinding.inflate(layoutInflater, b.layoutComputerToolProjectList, true)
            card.tvProjectName.text = project.name
            card.tvProjectMeta.text = "v${project.version} · ${kindLabel(project.kind)} · ${project.category} · 质量 ${project.quality}"
            card.btnProjectOpen.setOnClickListener { renderDevCenterProjectDetail(project) }
            card.btnProjectDelete.setOnClickListener {
                // Removes by equality and re-renders the whole app, which also rebuilds the task
                // rows.
                completedProjects.remove(project)
                openToolApp(tool)
            }
        }
    }

    private fun renderToolTasks(tool: ToolDefinition) {
        val list = binding.layoutComputerTaskList
        list.removeAllViews()
        // Lists only this tool's tasks; advanceClock redraws the rows each tick while they are
        // shown, so each row's captured task matches the current list element.
        for (task in tasks.filter { it.toolId == tool.id }) {
            val active = task.state == DevTaskState.ACTIVE
            cardRow(list, task.projectName, purposeLabel(task), "进度 ${task.progress}%", if (active) "暂停" else "继续") {
                // Toggles between ACTIVE and PAUSED; only ACTIVE tasks gain work in advanceClock.
                tasks[tasks.indexOf(task)] = task.copy(state = if (active) DevTaskState.PAUSED else DevTaskState.ACTIVE)
                renderToolTasks(tool)
            }
        }
    }

    fun setupDevForm(tool: ToolDefinition) {
        val b = binding
        b.layoutComputerDesktop.visibility = View.GONE
        b.layoutComputerApp.visibility = View.GONE
        b.layoutComputerDev.visibility = View.VISIBLE
        // Each new form starts with an empty name, GAME as the kind, the first scope and the
        // tool's default systems.
        b.etDevGameName.setText("")
        devTool = tool
        devKind = ProjectKind.GAME
        devScope = words(R.array.dev_game_scope)[0]
        devSystems = defaultSystems(tool)
        resetDevPicks()
    }

    /** 换种类时先填入各列表的第一项，玩家再逐项改选。 */
    private fun resetDevPicks() {
        appPicks.clear()
        if (devKind == ProjectKind.GAME) {
            // Game defaults are the first word of each resource array.
            devCategory = words(R.array.dev_game_category)[0]
            devGenre = words(R.array.dev_game_genre)[0]
            devGameplay = words(R.array.dev_game_gameplay)[0]
        } else {
            // App defaults take the first option of each of the five lists, so appPicks stays
            // aligned by index.
            appPicks += APP_OPTION_LISTS.map { it[0] }
            devCategory = appPicks[0].name
            devGenre = "${appPicks[1].name}·${appPicks[2].name}"
            devGameplay = "${appPicks[3].name}·${appPicks[4].name}"
        }
        updateDevForm()
    }

    private fun pickDevCategory() {
        if (devKind == ProjectKind.APP) {
            // Destructures the five app option lists in their fixed step order.
            val (categories, purposes, feels, targets, fandoms) = APP_OPTION_LISTS
            // The app chain continues through the companion's onCategorySelected step functions.
            showSelect("分类", categories, CategorySelectedCallback(this, categories, purposes, feels, targets, fandoms))
            return
        }
        // The three game picks are chained, so the form labels update only after the last one.
        showSelect("类型", words(R.array.dev_game_category)) { category ->
            devCategory = category
            showSelect("题材", words(R.array.dev_game_genre)) { genre ->
                devGenre = genre
                showSelect("玩法", words(R.array.dev_game_gameplay)) { gameplay ->
                    devGameplay = gameplay
                    updateDevForm()
                }
            }
        }
    }

    private fun pickDevSystems() {
        val tool = devTool ?: return
        val names = tool.supportedSystems.map { it.displayName }
        // An exclusive tool is not offered the all-systems choice.
        showSelect("系统", if (tool.isSystemExclusive) names else names + ALL_SYSTEMS) { name ->
            devSystems = tool.supportedSystems.filter { name == ALL_SYSTEMS || it.displayName == name }
            updateDevForm()
        }
    }

    private fun pickAppOption(options: List<*>, option: String) {
        // Appends the option whose name matches; because showSelect passes names, first throws
        // NoSuchElementException if no option in the list has that name.
        appPicks += options.filterIsInstance<ProjectOption>().first { it.name == option }
    }

    private fun updateDevForm() {
        val b = binding
        b.tvDevKindLabel.text = kindLabel(devKind)
        b.tvDevCategoryLabel.text = "$devCategory | $devGenre | $devGameplay"
        b.btnDevScope.text = "体量：$devScope"
        b.tvDevSystemsLabel.text = systemNames(devSystems)
        // Shows the literal text null when no tool has been chosen.
        b.btnDevTool.text = "工具：${devTool?.name}"
    }

    private fun startDevProject() {
        // Trimmed, so a name of spaces counts as empty.
        val name = binding.etDevGameName.text.toString().trim()
        val tool = devTool ?: return
        if (name.isEmpty()) {
            showMessage("请输入项目名称")
            return
        }
        // Difficulty is the tool's difficulty plus the scope position plus 1 plus the app picks:
        // tool difficulty 2, second scope and a GAME give 2 + 1 + 1 = 4, so 240 work and 24 real
        // seconds of ticking.
        val difficulty = tool.difficulty + words(R.array.dev_game_scope).indexOf(devScope) + 1 + appPicks.sumOf { it.difficulty }
        tasks += newTask(
            tool.id, devKind, name, devCategory, devGenre, devGameplay, devSystems, devScope, difficulty,
            DevTaskPurpose.PROJECT, null, 1,
        )
        // Reopening the tool app shows the new task at once.
        openToolApp(tool)
    }

    fun startUpdateDevelopment(project: CompletedProject) {
        // The tool is chosen by the comparator among owned tools supporting all the project's
        // systems, not taken from the project's original toolId.
        val tool = toolSupporting(project.targetSystems, StartUpdateDevelopmentComparator()) ?: return
        // An update keeps the project's difficulty, so it takes as long as the original build, and
        // it targets the next version.
        tasks += newTask(
            tool.id, project.kind, project.name, project.category, project.genre, project.gameplay,
            project.targetSystems, project.scope, project.difficulty, DevTaskPurpose.UPDATE, project.id, project.version + 1,
        )
        showMessage("开始更新「${project.name}」到 v${project.version + 1}")
    }

    /** 所有任务的工作量都按难度算：难度 × WORK_PER_DIFFICULTY。 */
    private fun newTask(
        toolId: String, kind: ProjectKind, name: String, category: String, genre: String, gameplay: String,
        systems: List<TargetSystem>, scope: String, difficulty: Int, purpose: DevTaskPurpose, relatedId: String?,
        targetVersion: Int,
    ) = DevTask(
        newId(), toolId, kind, name, category, genre, gameplay, systems, scope, difficulty,
        difficulty * WORK_PER_DIFFICULTY, 0, DevTaskState.ACTIVE, purpose, relatedId, targetVersion,
    )

    // ---- 开发者中心 ----

    fun renderDevCenterPlatforms() {
        // Opens the developer center on the platform list, one row per platform.
        showComputerApp("开发者中心", binding.layoutComputerSecondaryList)
        for (platform in PLATFORMS.sortedWith(RenderDevCenterPlatformsComparator())) {
            val projects = consoleProjects.filter { it.platformId == platform.id }
            val count = projects.size
            // Waiting counts console projects not yet linked to a completed project.
            val waitingCount = projects.count { it.linkedCompletedProjectId == null }
            // The tag doubles as the button text and tells the action whether the entry fee is
            // still due.
            val tag = if (platform.id in joinedPlatformIds) "已入驻" else "入驻费 ¥${platform.entryFee}"
            cardRow(
                binding.layoutComputerSecondaryList, platform.name,
                "${platform.targetSystem.displayName} · 分成 ${platform.revenueSharePct}%", "项目 $count · 待关联 $waitingCount", tag,
            ) { PlatformTagAction(this, tag, count, waitingCount, platform).invoke() }
        }
    }

    fun renderDevCenterPlatformHome(platform: PlatformDefinition) {
        val list = binding.layoutComputerSecondaryList
        showComputerApp(platform.name, binding.tvComputerAppContent, list)
        binding.tvComputerAppContent.text = "优点：${platform.pros}\n缺点：${platform.cons}"
        backRow(list, "全部平台") { renderDevCenterPlatforms() }
        cardRow(list, "新建项目", "在${platform.name}创建控制台项目", "", "新建") {
            // Numbered by how many projects this platform already has, so the third one created
            // gets the suffix 3.
            val project = PlatformConsoleProject(
                newId(), platform.id, "${platform.name}项目${consoleProjects.count { it.platformId == platform.id } + 1}", null, minute,
            )
            // Inserted at the front of the list and paired with a new unlinked backend record,
            // which runDayStep fills with snapshots once the project is linked and released.
            consoleProjects.add(0, project)
            backendRecords += PlatformBackendRecord(newId(), platform.id, project.id, null, emptyList())
            // Re-renders so the new project row appears.
            renderDevCenterPlatformHome(platform)
        }
        for (project in consoleProjects.filter { it.platformId == platform.id }.sortedWith(RenderDevCenterPlatformHomeComparator())) {
            val linked = completedProjects.find { it.id == project.linkedCompletedProjectId }?.name ?: "未关联"
            cardRow(list, project.name, linked, "创建于 ${dayLabel(project.createdAtMinute)}", "查看") {
                renderDevCenterPlatformProjectDetail(project)
            }
        }
    }

    fun renderDevCenterPlatformProjectDetail(consoleProject: PlatformConsoleProject) {
        val platform = platformById(consoleProject.platformId)
        val list = binding.layoutComputerSecondaryList
        showComputerApp(consoleProject.name, binding.tvComputerAppContent, list)
        // Takes the last stored snapshot of this console project's record, in the order kept by
        // the trim.
        val snapshot = backendRecords.find { it.consoleProjectId == consoleProject.id }?.snapshots?.lastOrNull()
        binding.tvComputerAppContent.text = snapshot?.run {
            "$versionName · 浏览 $viewsTotal · 下载 $downloadsTotal · 活跃 $activeUsers\n" +
                "收入 ¥$revenueTotal · 好评 $goodCount · 中评 $neutralCount · 差评 $badCount"
        } ?: "暂无后台数据"
        backRow(list, platform.name) { renderDevCenterPlatformHome(platform) }
        // Offers only completed projects that target this platform's system.
        val projects = completedProjects.filter { platform.targetSystem in it.targetSystems }
            .sortedWith(RenderDevCenterPlatformProjectDetailComparator())
        for (project in projects) {
            val linked = consoleProject.linkedCompletedProjectId == project.id
            cardRow(
                list, project.name, "v${project.version} · ${project.category}", "质量 ${project.quality}",
                if (linked) "已关联" else "关联", consoleProject.linkedCompletedProjectId == null,
            ) {
                val linkedProject = consoleProject.copy(linkedCompletedProjectId = project.id)
                // The console project and its backend record both get the link, so the next day
                // step can find the release for this record.
                consoleProjects[consoleProjects.indexOf(consoleProject)] = linkedProject
                backendRecords.replaceAll {
                    if (it.consoleProjectId == consoleProject.id) it.copy(linkedCompletedProjectId = project.id) else it
                }
                // Publishing lists the project on this platform, and re-rendering with the new
                // copy keeps later taps using the linked state.
                publish(project, platform)
                renderDevCenterPlatformProjectDetail(linkedProject)
            }
        }
    }

    fun renderDevCenterProjectDetail(project: CompletedProject) {
        val list = binding.layoutComputerSecondaryList
        showComputerApp(project.name, binding.tvComputerAppContent, list)
        binding.tvComputerAppContent.text =
            "v${project.version} · ${kindLabel(project.kind)} · ${project.category} | ${project.genre} | ${project.gameplay}\n" +
                "质量 ${project.quality} · 稳定 ${project.stability} · ${systemNames(project.targetSystems)}"
        // A published game shares its completed project's id, so its releases are looked up by
        // that id; an unpublished project has none.
        val releases = publishedGames.find { it.id == project.id }?.releases.orEmpty()
        for (platform in PLATFORMS.sortedWith(RenderDevCenterProjectDetailComparator())) {
            // Platforms without a release of this project are skipped.
            val release = releases.find { it.platformId == platform.id } ?: continue
            val state = if (release.state == ReleaseState.LISTED) "已上架" else "已下架"
            cardRow(
                list, platform.name, "$state · 评分 ${"%.1f".format(release.ratingAvg)}",
                "玩家 ${release.totalPlayers} · 收入 ¥${release.revenueTotal}", null,
            ) {}
        }
        // Reviews are shown grouped by release, in each release's stored order.
        for (review in releases.flatMap { it.reviews }) {
            reviewRow(list, review.stars, review.text, "${platformById(review.platformId).name} · ${dayLabel(review.minute)}")
        }
        cardRow(list, "版本更新", "开发 v${project.version + 1}", "", "更新") { startUpdateDevelopment(project) }
        cardRow(list, "发布到新平台", "", "", "发布") { pickAndPublishNewPlatform(project) }
    }

    fun pickAndPublishNewPlatform(project: CompletedProject) {
        val released = publishedGames.find { it.id == project.id }?.releases.orEmpty().map { it.platformId }
        // Picks the first platform, in comparator order, that targets one of the project's systems
        // and has no release of it yet.
        val platform = PLATFORMS.filter { it.targetSystem in project.targetSystems && it.id !in released }
            .sortedWith(PickAndPublishNewPlatformComparator()).firstOrNull()
        if (platform == null) {
            showMessage("没有可发布的新平台")
            return
        }
        publish(project, platform)
        showMessage("已发布到${platform.name}")
        renderDevCenterProjectDetail(project)
    }

    /**
     * The first publish creates a PublishedGame with the project's id and a copy of its fields at
     * that moment; later publishes only add a release for a platform not yet listed, and a
     * repeated platform is ignored.
     */
    private fun publish(project: CompletedProject, platform: PlatformDefinition) {
        // A new release starts LISTED at the project's current version, with all counters zero and
        // no reviews.
        val release = PlatformRelease(platform.id, ReleaseState.LISTED, project.version, 0, 0, 0, 0, 0, emptyList())
        val index = publishedGames.indexOfFirst { it.id == project.id }
        if (index < 0) {
            publishedGames += PublishedGame(
                project.id, project.kind, project.name, project.category, project.genre, project.gameplay, project.scope,
                project.difficulty, project.quality, project.stability, project.version, minute, listOf(release),
            )
        } else if (publishedGames[index].releases.none { it.platformId == platform.id }) {
            publishedGames[index] = publishedGames[index].let { it.copy(releases = it.releases + release) }
        }
    }

    // ---- 共用 ----

    fun showSelect(title: String, options: List<*>, onPick: (String) -> Any?) {
        val b = binding
        b.tvSelectTitle.text = title
        b.layoutSelectOptions.removeAllViews()
        // Options can be strings or ProjectOption values; either way the callback receives only
        // the name.
        for (option in options) {
            val name = if (option is ProjectOption) option.name else option.toString()
            b.layoutSelectOptions.addView(Button(this).apply {
                text = if (option is ProjectOption) "$name（难度 +${option.difficulty}）" else name
                setOnClickListener {
                    // The overlay is hidden before the callback runs, so a callback that opens
                    // another select shows the overlay again and chains of picks work.
                    b.layoutSelectOverlay.visibility = View.GONE
                    onPick(name)
                }
            })
        }
        b.layoutSelectOverlay.visibility = View.VISIBLE
    }

    private fun cardRow(
        list: LinearLayout, title: String, subtitle: String, meta: String, action: String?, enabled: Boolean = true,
        onAction: () -> Unit,
    ) {
        // Inflated with attachToParent set, so the row is added to the list here.
        val row = ItemCardActionBinding.inflate(layoutInflater, list, true)
        row.tvItemTitle.text = title
        row.tvItemSubtitle.text = subtitle
        row.tvItemMeta.text = meta
        row.btnItemAction.text = action
        // A null action hides the button, giving an information-only row.
        row.btnItemAction.visibility = if (action == null) View.GONE else View.VISIBLE
        row.btnItemAction.isEnabled = enabled
        row.btnItemAction.setOnClickListener { onAction() }
    }

    private fun backRow(list: LinearLayout, title: String, onBack: () -> Unit) {
        val row = ItemBackRowBinding.inflate(layoutInflater, list, true)
        row.tvBack.text = "返回 $title"
        row.root.setOnClickListener { onBack() }
    }

    private fun reviewRow(list: LinearLayout, stars: Int, text: String, meta: String) {
        val row = ItemReviewBinding.inflate(layoutInflater, list, true)
        // Shows one star character per star; zero stars gives empty text.
        row.tvReviewStars.text = "★".repeat(stars)
        row.tvReviewText.text = text
        row.tvReviewMeta.text = meta
    }

    private fun showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * Reads the string array from resources on each call.
     */
    private fun words(arrayId: Int) = resources.getStringArray(arrayId).toList()

    private fun ownedTools() = TOOLS.filter { it.id in ownedToolIds }

    /** 按 order 排序后第一个支持全部 systems 的已有工具；没有就提示玩家。 */
    private fun toolSupporting(systems: List<TargetSystem>, order: Comparator<ToolDefinition>): ToolDefinition? {
        // containsAll means the tool must cover every requested system: an order for one system
        // can be taken by any owned tool that also supports others.
        val tool = ownedTools().sortedWith(order).firstOrNull { it.supportedSystems.containsAll(systems) }
        if (tool == null) showMessage("没有支持${systemNames(systems)}的工具")
        return tool
    }

    // ---- 存档 ----

    private fun saveGame() {
        // Every state list and the profile go into one JSON object, using the same keys that
        // loadGame reads back.
        val save = JSONObject()
            .put("minute", minute)
            .put("money", money)
            .put("ownedToolIds", JSONArray(ownedToolIds))
            .put("joinedPlatformIds", JSONArray(joinedPlatformIds))
            .put("tasks", JSONArray(tasks.map { it.toJson() }))
            .put("completedProjects", JSONArray(completedProjects.map { it.toJson() }))
            .put("publishedGames", JSONArray(publishedGames.map { it.toJson() }))
            .put("consoleProjects", JSONArray(consoleProjects.map { it.toJson() }))
            .put("backendRecords", JSONArray(backendRecords.map { it.toJson() }))
            .put("outsourceOrders", JSONArray(outsourceOrders.map { it.toJson() }))
            .put("profile", profile.toJson())
        // apply writes to disk asynchronously, so onPause does not block on storage.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_SAVE, save.toString()).apply()
    }

    /** 没有存档，或存档解析失败，都开新游戏。 */
    private fun loadOrNewGame() {
        val text = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_SAVE, null)
        try {
            // Returns from inside the try, so only a missing save or a JSONException falls through
            // to the new-game setup below.
            if (text != null) return loadGame(JSONObject(text))
        } catch (e: JSONException) {
            // Lists may be partly filled when loadGame throws, so all are cleared before starting
            // over.
            listOf(ownedToolIds, joinedPlatformIds, tasks, completedProjects, publishedGames, consoleProjects, backendRecords, outsourceOrders)
                .forEach { it.clear() }
        }
        // Resetting here also overwrites any minute or money a failed load had already set.
        minute = START_MINUTE
        money = START_MONEY
        profile = DeveloperProfile(10, 50, 0, emptyList())
        // A new game starts with exactly one open outsourcing order.
        outsourceOrders += newOrder()
    }

    /**
     * Appends to the lists, which are empty here since this runs once from onCreate; getInt and
     * getJSONArray throw JSONException on a missing key, which loadOrNewGame catches.
     */
    private fun loadGame(save: JSONObject) {
        minute = save.getInt("minute")
        money = save.getInt("money")
        ownedToolIds += save.strings("ownedToolIds")
        joinedPlatformIds += save.strings("joinedPlatformIds")
        tasks += save.objects("tasks", DevTask::fromJson)
        completedProjects += save.objects("completedProjects", CompletedProject::fromJson)
        publishedGames += save.objects("publishedGames", PublishedGame::fromJson)
        consoleProjects += save.objects("consoleProjects", PlatformConsoleProject::fromJson)
        backendRecords += save.objects("backendRecords", PlatformBackendRecord::fromJson)
        outsourceOrders += save.objects("outsourceOrders", OutsourceOrder::fromJson)
        profile = DeveloperProfile.fromJson(save.getJSONObject("profile"))
    }

    private fun JSONObject.strings(key: String): List<String> {
        val array = getJSONArray(key)
        // Reads each entry with getString, which throws JSONException if an entry is not a string.
        return (0 until array.length()).map { array.getString(it) }
    }

    private fun <T> JSONObject.objects(key: String, parse: (JSONObject) -> T): List<T> {
        val array = getJSONArray(key)
        // optJSONObject yields null for entries that are not objects, and mapNotNull drops them.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(parse) }
    }

    companion object {
        /**
         * DAY is 1440 minutes, and both the start and the wake-up minute are 480, which is 08:00.
         */
        const val DAY = 24 * 60
        const val START_MINUTE = 8 * 60
        const val WAKE_MINUTE = 8 * 60
        const val START_MONEY = 2000
        const val TICK_MS = 1000L
        const val MINUTES_PER_TICK = 10
        /**
         * Work units equal game minutes, so each difficulty point costs one game hour of active
         * development.
         */
        const val WORK_PER_DIFFICULTY = 60
        const val ORDER_PRICE_PER_DIFFICULTY = 600
        const val MAX_OPEN_ORDERS = 3
        const val MAX_SNAPSHOTS = 7
        const val PHONE_ANIM_MS = 250L
        const val SLEEP_MS = 2100L
        const val PREFS = "game"
        const val KEY_SAVE = "save"
        const val APP_ORDERS = "订单"
        const val APP_MARKET = "商店"
        const val ALL_SYSTEMS = "全部"

        /**
         * Ids are the stable keys stored in saves; names must be unique because the tool picker
         * maps a name back with first.
         */
        val TOOLS = listOf(
            ToolDefinition(
                "ide_mobile", "移动开发套件", ToolKind.IDE, 1500, 2, listOf(TargetSystem.IOS, TargetSystem.HARMONY), false,
                listOf("休闲", "角色扮演"), "面向 iOS 与鸿蒙的移动开发工具。",
            ),
            ToolDefinition(
                "engine_all", "全平台引擎", ToolKind.ENGINE, 3000, 3, TargetSystem.values().toList(), false,
                listOf("动作", "角色扮演", "策略"), "一套代码发布到所有系统，上手较难。",
            ),
            ToolDefinition(
                "ide_desktop", "桌面开发套件", ToolKind.IDE, 800, 2, listOf(TargetSystem.WINDOWS), true,
                listOf("策略", "模拟"), "专为 Windows 打造桌面程序与游戏。",
            ),
            ToolDefinition(
                "ide_android", "安卓开发套件", ToolKind.IDE, 500, 1, listOf(TargetSystem.ANDROID), true,
                listOf("休闲", "模拟"), "只做安卓，简单易学。",
            ),
        )

        /**
         * platformById uses first, so a saved platform id missing from this list throws
         * NoSuchElementException.
         */
        val PLATFORMS = listOf(
            PlatformDefinition("store_harmony", "鸿蒙应用市场", PlatformKind.MOBILE, TargetSystem.HARMONY, 0, 20, 10, 3, 5, "新平台扶持", "用户较少"),
            PlatformDefinition("store_android", "安卓应用市场", PlatformKind.MOBILE, TargetSystem.ANDROID, 100, 30, 15, 3, 8, "用户众多", "竞争激烈"),
            PlatformDefinition("web_indie", "独立游戏网站", PlatformKind.WEB, TargetSystem.WINDOWS, 0, 10, 10, 2, 3, "免费入驻", "曝光很少"),
            PlatformDefinition("store_ios", "iOS 应用商店", PlatformKind.MOBILE, TargetSystem.IOS, 600, 30, 15, 5, 6, "用户愿意付费", "入驻费高"),
            PlatformDefinition("pc_games", "PC 游戏平台", PlatformKind.PC, TargetSystem.WINDOWS, 300, 30, 30, 4, 7, "核心玩家多", "审核严格"),
        )

        /**
         * Five option lists in step order category, purpose, feel, target user, fandom; each
         * option's difficulty is shown in the picker and added to the project's difficulty.
         */
        val APP_OPTION_LISTS = listOf(
            listOf(ProjectOption("社交", 2, "code"), ProjectOption("工具", 1, "code"), ProjectOption("影音", 3, "art")),
            listOf(ProjectOption("记录", 1, "planning"), ProjectOption("交流", 2, "code"), ProjectOption("学习", 2, "planning")),
            listOf(ProjectOption("简洁", 1, "art"), ProjectOption("可爱", 2, "art"), ProjectOption("酷炫", 3, "art")),
            listOf(ProjectOption("学生", 1, "planning"), ProjectOption("上班族", 1, "planning"), ProjectOption("老人", 2, "planning")),
            listOf(ProjectOption("二次元", 2, "art"), ProjectOption("游戏玩家", 1, "code"), ProjectOption("运动爱好者", 1, "planning")),
        )

        private val ORDER_TITLES = listOf("商城小程序", "企业展示应用", "休闲小游戏", "活动页游戏", "记账工具")

        private fun newId() = UUID.randomUUID().toString()

        /**
         * Days are one-based: minute 480 gives day 1 and minute 1930 gives day 2.
         */
        private fun dayLabel(minute: Int) = "第${minute / DAY + 1}天"

        /**
         * Minute 1930 gives 1930 % 1440 = 490, shown as 08:10.
         */
        private fun clock(minute: Int) = "%02d:%02d".format(minute % DAY / 60, minute % 60)

        /**
         * Quality 72 gives 3 stars; quality 15 gives 0, raised to 1; quality 100 gives 5.
         */
        private fun starsFor(quality: Int) = (quality / 20).coerceIn(1, 5)

        private fun platformById(id: String) = PLATFORMS.first { it.id == id }

        private fun kindLabel(kind: ProjectKind) = if (kind == ProjectKind.GAME) "游戏" else "应用"

        private fun toolKindLabel(kind: ToolKind) = if (kind == ToolKind.IDE) "开发环境" else "引擎"

        private fun systemNames(systems: List<TargetSystem>) = systems.joinToString("、") { it.displayName }

        private fun purposeLabel(task: DevTask) = when (task.purpose) {
            DevTaskPurpose.UPDATE -> "更新到 v${task.targetVersion}"
            DevTaskPurpose.OUTSOURCE -> "外包订单"
            else -> "新项目"
        }

        private fun defaultSystems(tool: ToolDefinition) =
            if (tool.isSystemExclusive) tool.supportedSystems.take(1) else tool.supportedSystems

        /** APP 的五步选择：分类 → 用途 → 感觉 → 目标用户 → 圈层；每一步的难度都加到项目上。 */
        fun onCategorySelected(
            activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>,
            option: String,
        ): Any? {
            // Clearing here restarts the chain, so the picks that follow are appended in step
            // order and index 1 is always the purpose.
            activity.appPicks.clear()
            activity.pickAppOption(categories, option)
            activity.devCategory = option
            return activity.showSelect("用途", purposes, PurposeSelectedCallback(activity, categories, purposes, feels, targets, fandoms))
        }

        fun onPurposeSelected(
            activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>,
            option: String,
        ): Any? {
            activity.pickAppOption(purposes, option)
            return activity.showSelect("感觉", feels, FeelSelectedCallback(activity, categories, purposes, feels, targets, fandoms))
        }

        fun onFeelSelected(
            activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>,
            option: String,
        ): Any? {
            activity.pickAppOption(feels, option)
            // The genre is the purpose at appPicks[1] joined with the feel just chosen.
            activity.devGenre = "${activity.appPicks[1].name}·$option"
            // The last two steps are inline lambdas; the form updates only after the fandom pick,
            // which completes all five.
            return activity.showSelect("目标用户", targets) { target ->
                activity.pickAppOption(targets, target)
                activity.showSelect("圈层", fandoms) { fandom ->
                    activity.pickAppOption(fandoms, fandom)
                    activity.devGameplay = "$target·$fandom"
                    activity.updateDevForm()
                }
            }
        }

        /** 首次进入平台要交入驻费；之后直接进入平台主页。 */
        fun runPlatformTagAction(activity: MainActivity, tag: String, count: Int, waitingCount: Int, platform: PlatformDefinition): Any? {
            // The entry fee is charged only on the first visit; joined platforms go straight to
            // their home page.
            if (platform.id !in activity.joinedPlatformIds) {
                // With too little money nothing changes and the platform home does not open.
                if (activity.money < platform.entryFee) {
                    activity.showMessage("余额不足，无法入驻${platform.name}")
                    return null
                }
                activity.money -= platform.entryFee
                activity.joinedPlatformIds += platform.id
                activity.refreshRoom()
            }
            activity.renderDevCenterPlatformHome(platform)
            // The message reports the counts taken when the platform list was drawn.
            activity.showMessage("${platform.name}（$tag）：项目 $count 个，待关联 $waitingCount 个")
            return null
        }
    }
}
