/*
 * Holds the record of a finished project and turns it into JSON and back. toJson writes every
 * field as is, with enums stored by their name. fromJson reads each field leniently, so that an
 * old, partial or damaged save still loads. Missing or unknown values get defaults, some numbers
 * are clamped, and unreadable list entries are dropped. Because of this, a value that was written
 * out of range comes back clamped: quality 0 is saved as 0 and read back as 1.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class CompletedProject(
    val id: String,
    val toolId: String,
    val kind: ProjectKind,
    val targetSystems: List<TargetSystem>,
    val name: String,
    val category: String,
    val genre: String,
    val gameplay: String,
    val scope: String,
    val difficulty: Int,
    val quality: Int,
    val stability: Int,
    val version: Int,
    val completedAtMinute: Int,
    val packages: List<ProjectPackage>,
) {
    /**
     * Enums are stored by name, so fromJson can restore them with valueOf or fromNameOrNull.
     */
    fun toJson(): JSONObject =
        JSONObject()
            .put("id", id)
            .put("toolId", toolId)
            .put("kind", kind.name)
            .put("targetSystems", JSONArray().apply { targetSystems.forEach { put(it.name) } })
            .put("name", name)
            .put("category", category)
            .put("genre", genre)
            .put("gameplay", gameplay)
            .put("scope", scope)
            .put("difficulty", difficulty)
            .put("quality", quality)
            .put("stability", stability)
            .put("version", version)
            .put("completedAtMinute", completedAtMinute)
            .put("packages", JSONArray().apply { packages.forEach { put(it.toJson()) } })

    companion object {
        fun fromJson(o: JSONObject): CompletedProject {
            // A missing array is treated as empty rather than failing.
            val targets = o.optJSONArray("targetSystems") ?: JSONArray()
            val parsedTargets = buildList {
                for (index in 0 until targets.length()) {
                    // An entry is kept only when fromNameOrNull gives a value, so a name it does
                    // not recognise is skipped instead of aborting the whole load.
                    TargetSystem.fromNameOrNull(targets.optString(index))?.let { add(it) }
                }
            }
            val packageArray = o.optJSONArray("packages") ?: JSONArray()
            val parsedPackages = buildList {
                for (index in 0 until packageArray.length()) {
                    // Entries that are not objects are skipped, and so is any package for which
                    // fromJson gives null.
                    packageArray.optJSONObject(index)?.let { ProjectPackage.fromJson(it) }?.let { add(it) }
                }
            }
            return CompletedProject(
                id = o.optString("id"),
                toolId = o.optString("toolId"),
                kind = runCatching { ProjectKind.valueOf(o.optString("kind")) }.getOrDefault(ProjectKind.GAME),
                targetSystems = parsedTargets.ifEmpty { listOf(TargetSystem.ANDROID) },
                name = o.optString("name"),
                category = o.optString("category"),
                genre = o.optString("genre"),
                gameplay = o.optString("gameplay"),
                scope = o.optString("scope"),
                difficulty = o.optInt("difficulty", 1),
                quality = o.optInt("quality", 50).coerceIn(1, 100),
                stability = o.optInt("stability", 50).coerceIn(1, 100),
                version = o.optInt("version", 1).coerceAtLeast(1),
                completedAtMinute = o.optInt("completedAtMinute", 0),
                packages = parsedPackages,
            )
        }
    }
}
