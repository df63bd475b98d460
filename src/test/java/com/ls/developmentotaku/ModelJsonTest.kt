/*
 * Checks the fromJson factories of the save models against malformed input. Absent keys yield
 * defaults, and unknown enum names fall back to a default or drop the entry. Numbers out of range
 * are clamped, and non-object list items are skipped. Null links survive a toJson then fromJson
 * round trip. Each test builds JSONObject values from literal text, and Robolectric supplies a
 * working org.json for these JVM tests.
 */
package com.ls.developmentotaku

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lenient fromJson rules that loading a save rests on. */
@RunWith(RobolectricTestRunner::class)
class ModelJsonTest {
    private fun json(text: String) = JSONObject(text)

    @Test
    fun missingFieldsGetDefaults() {
        val task = DevTask.fromJson(json("{}"))
        assertEquals(listOf(ProjectKind.GAME, DevTaskState.QUEUED, DevTaskPurpose.PROJECT), listOf(task.kind, task.state, task.purpose))
        assertEquals(listOf(TargetSystem.ANDROID), task.targetSystems)
        // totalWork and targetVersion both default to 1, not 0. Progress is 0 while no work is
        // done.
        assertEquals(listOf(1, 0, 1, 0), listOf(task.totalWork, task.workDone, task.targetVersion, task.progress))
        assertNull(task.relatedId)
        val tool = ToolDefinition.fromJson(json("{}"))
        // A tool with no data is a free, non-exclusive IDE for Android with difficulty 1.
        assertEquals(listOf<Any>(ToolKind.IDE, 0, 1, listOf(TargetSystem.ANDROID), false), listOf(tool.kind, tool.price, tool.difficulty, tool.supportedSystems, tool.isSystemExclusive))
        val platform = PlatformDefinition.fromJson(json("{}"))
        assertEquals(listOf<Any>(PlatformKind.PC, TargetSystem.WINDOWS, 0, 30, 30, 3, 3), listOf(platform.kind, platform.targetSystem, platform.entryFee, platform.revenueSharePct, platform.appRevenueSharePct, platform.userQuality, platform.exposure))
        val profile = DeveloperProfile.fromJson(json("{}"))
        assertEquals(listOf<Any>(10, 50, 0, 0, 0.0), listOf(profile.popularity, profile.support, profile.fans, profile.ratingCount, profile.ratingAvg))
        assertEquals(PlayerSkills(5, 4, 3, 3, 2, 2), PlayerSkills.fromJson(json("{}")))
        val course = LearningCourse.fromJson(json("{}"))
        assertEquals(listOf<Any>("code", CourseLevel.SIMPLE), listOf(course.skillType, course.level))
        assertEquals(ProjectOption("", 1, "code"), ProjectOption.fromJson(json("{}")))
        // A backend record's link defaults to null, while its ids default to empty strings.
        assertEquals(PlatformBackendRecord("", "", "", null, emptyList()), PlatformBackendRecord.fromJson(json("{}")))
        assertEquals(0f, PlatformRelease.fromJson(json("{}")).ratingAvg)
        assertEquals(3, DeveloperReviewEntry.fromJson(json("{}")).stars)
        assertEquals(5, ReviewEntry.fromJson(json("{}")).stars)
    }

    @Test
    fun unknownEnumNamesFallBack() {
        // Each unknown name takes the enum's default instead of failing the whole object.
        assertEquals(ProjectKind.GAME, CompletedProject.fromJson(json("""{"kind":"BOARD"}""")).kind)
        assertEquals(listOf(TargetSystem.ANDROID), CompletedProject.fromJson(json("""{"targetSystems":["MAC"]}""")).targetSystems)
        assertEquals(OutsourceState.OPEN, OutsourceOrder.fromJson(json("""{"state":"LOST"}""")).state)
        assertEquals(PlatformUploadState.APPROVED, PlatformUpload.fromJson(json("""{"state":"GONE"}""")).state)
        assertEquals(UpdateChangeType.BUGFIX, UpdateChange.fromJson(json("""{"type":"REWRITE"}""")).type)
        assertEquals(ReleaseState.LISTED, PlatformRelease.fromJson(json("""{"state":"HIDDEN"}""")).state)
        assertEquals(ProjectKind.GAME, PublishedGame.fromJson(json("""{"kind":""}""")).kind)
        // Name lookup is case-sensitive against the constant names.
        assertNull(TargetSystem.fromNameOrNull("iOS"))
        assertEquals(TargetSystem.IOS, TargetSystem.fromNameOrNull("IOS"))
        // A package whose system is unknown comes back as null, unlike the projects above, which
        // fall back.
        assertNull(ProjectPackage.fromJson(json("""{"system":"MAC"}""")))
    }

    @Test
    fun outOfRangeValuesAreClamped() {
        val project = CompletedProject.fromJson(json("""{"quality":150,"stability":0,"version":0}"""))
        // Quality 150 drops to 100; stability 0 and version 0 rise to 1.
        assertEquals(listOf(100, 1, 1), listOf(project.quality, project.stability, project.version))
        assertEquals(5, ReviewEntry.fromJson(json("""{"stars":7}""")).stars)
        assertEquals(1, ReviewEntry.fromJson(json("""{"stars":0}""")).stars)
        assertEquals(5, DeveloperReviewEntry.fromJson(json("""{"stars":9}""")).stars)
        val order = OutsourceOrder.fromJson(json("""{"difficulty":9,"price":-5}"""))
        // Difficulty 9 is capped at 6 and price -5 is raised to 0.
        assertEquals(listOf(6, 0), listOf(order.difficulty, order.price))
        val change = UpdateChange.fromJson(json("""{"work":1,"qualityImpact":99,"stabilityImpact":-99,"risk":-1}"""))
        // Work 1 rises to 10, the impacts are held within -30 to 30, and risk -1 becomes 0.
        assertEquals(listOf(10, 30, -30, 0), listOf(change.work, change.qualityImpact, change.stabilityImpact, change.risk))
        val snapshot = PlatformBackendSnapshot.fromJson(json("""{"minute":-3,"viewsTotal":-1,"badCount":-2}"""))
        // The minute is kept even when negative, while the counts are floored at 0.
        assertEquals(listOf(-3, 0, 0), listOf(snapshot.minute, snapshot.viewsTotal, snapshot.badCount))
        // Progress caps at 100 when workDone, here 150, exceeds totalWork of 120. A totalWork of 0
        // becomes 1, which keeps the divisor positive.
        assertEquals(100, DevTask.fromJson(json("""{"totalWork":120,"workDone":150}""")).progress)
        assertEquals(1, DevTask.fromJson(json("""{"totalWork":0}""")).totalWork)
        val profile = DeveloperProfile.fromJson(json("""{"popularity":300,"support":-1,"fans":-9}"""))
        assertEquals(listOf(100, 0, 0), listOf(profile.popularity, profile.support, profile.fans))
        assertEquals(0, PlatformPromotionRecord.fromJson(json("""{"unbilledPushes":-3}""")).unbilledPushes)
        val pack = ProjectPackage.fromJson(json("""{"system":"ANDROID","packageExt":" ","sizeMb":-5,"version":0}"""))!!
        // A blank extension on an Android package becomes .apk; size -5 becomes 0 and version 0
        // becomes 1.
        assertEquals(listOf<Any>(".apk", 0, 1), listOf(pack.packageExt, pack.sizeMb, pack.version))
    }

    @Test
    fun badListEntriesAreSkipped() {
        val release = """{"platformId":"p","reviews":[3,{"stars":4}]}"""
        // The bare number in releases is skipped, and so is the 3 in the remaining release's
        // reviews.
        val game = PublishedGame.fromJson(json("""{"releases":[1,$release]}"""))
        assertEquals(1, game.releases.size)
        assertEquals(1, game.releases[0].reviews.size)
        val project = CompletedProject.fromJson(json("""{"packages":[{"system":"MAC"},"x",{"system":"IOS"}]}"""))
        // Both the non-object entry and the unknown-system package are left out.
        assertEquals(listOf(TargetSystem.IOS), project.packages.map { it.system })
        assertEquals(1, PlatformBackendRecord.fromJson(json("""{"snapshots":["x",{}]}""")).snapshots.size)
        assertEquals(1, DeveloperProfile.fromJson(json("""{"reviews":[5,{"stars":4}]}""")).reviews.size)
        // A JSON null entry is skipped like any other non-object.
        assertEquals(1, PlatformPromotionRecord.fromJson(json("""{"snapshots":[null,{}]}""")).snapshots.size)
        assertEquals(listOf(TargetSystem.IOS), ToolDefinition.fromJson(json("""{"supportedSystems":["MAC","IOS"]}""")).supportedSystems)
        assertEquals(listOf(TargetSystem.HARMONY), OutsourceOrder.fromJson(json("""{"targetSystems":["X","HARMONY"]}""")).targetSystems)
    }

    @Test
    fun nullLinksSurviveARoundTrip() {
        val task = DevTask("t", "tool", ProjectKind.APP, "n", "c", "g", "p", listOf(TargetSystem.IOS), "s", 2, 120, 30, DevTaskState.PAUSED, DevTaskPurpose.UPDATE, null, 2)
        // The task goes through its JSON text, so the null relatedId must come back as null after
        // reparsing.
        assertEquals(task, DevTask.fromJson(JSONObject(task.toJson().toString())))
        val console = PlatformConsoleProject("c", "p", "n", null, 5)
        // The other round trips pass the JSONObject directly, without reparsing.
        assertEquals(console, PlatformConsoleProject.fromJson(console.toJson()))
        val order = OutsourceOrder("o", ProjectKind.GAME, listOf(TargetSystem.WINDOWS), "t", "s", "r", "c", 2, "sc", 900, 1, 2, 3, "tool", "task", null, OutsourceState.ACCEPTED)
        assertEquals(order, OutsourceOrder.fromJson(order.toJson()))
        val record = PlatformBackendRecord("r", "p", "c", null, listOf(PlatformBackendSnapshot(1, "v1", 2, 3, 4, 5, 6, 7, 8)))
        assertEquals(record, PlatformBackendRecord.fromJson(record.toJson()))
    }
}
