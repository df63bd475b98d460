/*
 * Holds a released project's attributes and its per-platform releases, and converts them to and
 * from org.json objects. toJson writes every field, storing kind as its enum name and nesting the
 * releases as an array. fromJson reads them back with defaults and clamps, so a partial object
 * still loads.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class PublishedGame(
    val id: String,
    val kind: ProjectKind,
    val name: String,
    val category: String,       // 游戏：类型；应用：SNS/生产力/…
    val genre: String,          // 游戏：题材
    val gameplay: String,       // 游戏：玩法
    val scope: String,          // 游戏：体量；应用：功能规模
    val baseDifficulty: Int,
    val quality: Int,           // 1..100
    val stability: Int,         // 1..100
    val version: Int,
    val releasedAtMinute: Int,
    val releases: List<PlatformRelease>
) {
    /**
     * Kind is written by enum name so fromJson can restore it with valueOf.
     */
    fun toJson(): JSONObject {
        val arr = JSONArray()
        releases.forEach { arr.put(it.toJson()) }
        return JSONObject()
            .put("id", id)
            .put("kind", kind.name)
            .put("name", name)
            .put("category", category)
            .put("genre", genre)
            .put("gameplay", gameplay)
            .put("scope", scope)
            .put("baseDifficulty", baseDifficulty)
            .put("quality", quality)
            .put("stability", stability)
            .put("version", version)
            .put("releasedAtMinute", releasedAtMinute)
            .put("releases", arr)
    }

    companion object {
        fun fromJson(o: JSONObject): PublishedGame {
            // A missing releases array gives an empty list, and entries that are not objects are
            // skipped instead of causing a failure.
            val arr = o.optJSONArray("releases") ?: JSONArray()
            val rels = mutableListOf<PlatformRelease>()
            for (i in 0 until arr.length()) {
                arr.optJSONObject(i)?.let { rels.add(PlatformRelease.fromJson(it)) }
            }
            // An absent or unknown kind name falls back to GAME instead of throwing.
            val kind = runCatching { ProjectKind.valueOf(o.optString("kind")) }.getOrElse { ProjectKind.GAME }
            // Quality and stability default to 50 and are clamped into 1..100, so a stored 140
            // loads as 100. Version is at least 1, so a stored 0 loads as 1.
            return PublishedGame(
                id = o.optString("id"),
                kind = kind,
                name = o.optString("name"),
                category = o.optString("category"),
                genre = o.optString("genre"),
                gameplay = o.optString("gameplay"),
                scope = o.optString("scope"),
                baseDifficulty = o.optInt("baseDifficulty", 1),
                quality = o.optInt("quality", 50).coerceIn(1, 100),
                stability = o.optInt("stability", 50).coerceIn(1, 100),
                version = o.optInt("version", 1).coerceAtLeast(1),
                releasedAtMinute = o.optInt("releasedAtMinute", 0),
                releases = rels
            )
        }
    }
}
