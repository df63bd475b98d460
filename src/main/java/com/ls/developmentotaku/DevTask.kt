/*
 * Holds one development task and converts it to and from org.json objects using the same keys in
 * both directions. Enums are written by name and read back with valueOf, and the target systems
 * become an array of names. On load, missing or unknown values fall back to defaults and the work
 * counters are clamped. progress turns workDone and totalWork into a 0..100 percentage.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

/**
 * 開発中タスク1件。
 * @param workDone 積み上がった作業量（totalWork に達すると進捗100%）
 */
data class DevTask(
    val id: String,
    val toolId: String,             // 提案ツールID
    val kind: ProjectKind,
    val projectName: String,
    val category: String,           // 表示カテゴリ
    val genre: String,
    val gameplay: String,
    val targetSystems: List<TargetSystem>,
    val scope: String,
    val projectDifficulty: Int,
    val totalWork: Int,             // 完成までの必要作業量
    val workDone: Int,
    val state: DevTaskState,
    val purpose: DevTaskPurpose,
    val relatedId: String?,         // 関連する対象のID（なければ null）
    val targetVersion: Int          // 目標バージョン
) {
    /**
     * Float division keeps small fractions, so 30 of 120 gives 25. Overshoot is capped, so 150 of
     * 100 gives 100. A totalWork of 0 yields Infinity, which becomes 100, or NaN when workDone is
     * also 0, which becomes 0.
     */
    val progress: Int get() = ((workDone.toFloat() / totalWork) * 100f).toInt().coerceIn(0, 100)

    /**
     * org.json drops a key whose value is null, so a null relatedId is simply absent and fromJson
     * maps the resulting empty string back to null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id).put("toolId", toolId).put("kind", kind.name)
        .put("projectName", projectName).put("category", category)
        .put("genre", genre).put("gameplay", gameplay)
        .put("targetSystems", JSONArray().apply { targetSystems.forEach { put(it.name) } })
        .put("scope", scope).put("projectDifficulty", projectDifficulty)
        .put("totalWork", totalWork).put("workDone", workDone)
        .put("state", state.name).put("purpose", purpose.name)
        .put("relatedId", relatedId).put("targetVersion", targetVersion)

    companion object {
        fun fromJson(o: JSONObject): DevTask {
            // A missing array is treated as empty instead of failing the load.
            val sysArr = o.optJSONArray("targetSystems") ?: JSONArray()
            val systems = buildList {
                // Names that fromNameOrNull cannot resolve are skipped, so an unknown system does
                // not break loading.
                for (i in 0 until sysArr.length()) TargetSystem.fromNameOrNull(sysArr.optString(i))?.let { add(it) }
            }
            // valueOf throws on unknown or empty names, so runCatching supplies defaults. An empty
            // system list becomes ANDROID. totalWork is kept at 1 or more, so a stored 0 loads as
            // 1 and progress divides safely.
            return DevTask(
                id = o.optString("id"),
                toolId = o.optString("toolId"),
                kind = runCatching { ProjectKind.valueOf(o.optString("kind")) }.getOrDefault(ProjectKind.GAME),
                projectName = o.optString("projectName"),
                category = o.optString("category"),
                genre = o.optString("genre"),
                gameplay = o.optString("gameplay"),
                targetSystems = systems.ifEmpty { listOf(TargetSystem.ANDROID) },
                scope = o.optString("scope"),
                projectDifficulty = o.optInt("projectDifficulty", 1),
                totalWork = o.optInt("totalWork", 1).coerceAtLeast(1),
                workDone = o.optInt("workDone", 0).coerceAtLeast(0),
                state = runCatching { DevTaskState.valueOf(o.optString("state")) }.getOrDefault(DevTaskState.QUEUED),
                purpose = runCatching { DevTaskPurpose.valueOf(o.optString("purpose")) }.getOrDefault(DevTaskPurpose.PROJECT),
                relatedId = o.optString("relatedId").ifBlank { null },
                targetVersion = o.optInt("targetVersion", 1).coerceAtLeast(1)
            )
        }
    }
}
