/*
 * Describes a game's release on one platform: its state, version, rating tallies, player and
 * revenue totals, and reviews. It converts to and from org.json objects, writing and reading
 * reviews through ReviewEntry.toJson and ReviewEntry.fromJson.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class PlatformRelease(
    val platformId: String,
    val state: ReleaseState,
    val version: Int,
    val ratingCount: Int,
    val ratingSum: Int,
    val activePlayers: Int,
    val totalPlayers: Int,
    val revenueTotal: Int,
    val reviews: List<ReviewEntry>
) {
    /**
     * The average is sum divided by count, so a sum of 17 over 4 ratings gives 4.25. With no
     * ratings it returns 0 rather than dividing by zero.
     */
    val ratingAvg: Float get() = if (ratingCount <= 0) 0f else ratingSum.toFloat() / ratingCount.toFloat()

    /**
     * The state is stored by its enum name, which fromJson looks up again with valueOf.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("platformId", platformId)
        .put("state", state.name)
        .put("version", version)
        .put("ratingCount", ratingCount)
        .put("ratingSum", ratingSum)
        .put("activePlayers", activePlayers)
        .put("totalPlayers", totalPlayers)
        .put("revenueTotal", revenueTotal)
        .put("reviews", JSONArray().apply { reviews.forEach { put(it.toJson()) } })

    companion object {
        fun fromJson(o: JSONObject): PlatformRelease {
            val arr = o.optJSONArray("reviews") ?: JSONArray()
            val reviews = buildList {
                for (i in 0 until arr.length()) {
                    // Review entries that are not JSON objects are skipped, and a missing array
                    // gives an empty list.
                    val obj = arr.optJSONObject(i) ?: continue
                    add(ReviewEntry.fromJson(obj))
                }
            }
            // A missing or unknown state name makes valueOf throw, and runCatching turns that into
            // LISTED. version is kept at 1 or more, and the counters and totals at 0 or more, so a
            // stored -5 reads as 0.
            return PlatformRelease(
                platformId = o.optString("platformId"),
                state = runCatching { ReleaseState.valueOf(o.optString("state")) }.getOrDefault(ReleaseState.LISTED),
                version = o.optInt("version", 1).coerceAtLeast(1),
                ratingCount = o.optInt("ratingCount", 0).coerceAtLeast(0),
                ratingSum = o.optInt("ratingSum", 0).coerceAtLeast(0),
                activePlayers = o.optInt("activePlayers", 0).coerceAtLeast(0),
                totalPlayers = o.optInt("totalPlayers", 0).coerceAtLeast(0),
                revenueTotal = o.optInt("revenueTotal", 0).coerceAtLeast(0),
                reviews = reviews
            )
        }
    }
}
