/*
 * Holds one platform's backend figures (views, downloads, active users, revenue and
 * good/neutral/bad counts) as of a given minute, and converts them to and from an org.json object.
 * toJson writes every field under its own property name, and fromJson reads the same names back
 * with defaults and clamping.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlatformBackendSnapshot(
    val minute: Int,
    val versionName: String,
    val viewsTotal: Int,
    val downloadsTotal: Int,
    val activeUsers: Int,
    val revenueTotal: Int,
    val goodCount: Int,
    val neutralCount: Int,
    val badCount: Int
) {
    fun toJson(): JSONObject {
        return JSONObject()
            .put("minute", minute)
            .put("versionName", versionName)
            .put("viewsTotal", viewsTotal)
            .put("downloadsTotal", downloadsTotal)
            .put("activeUsers", activeUsers)
            .put("revenueTotal", revenueTotal)
            .put("goodCount", goodCount)
            .put("neutralCount", neutralCount)
            .put("badCount", badCount)
    }

    companion object {
        /**
         * Missing or non-numeric counters read as 0, and negative counters are clamped to 0, so a
         * stored viewsTotal of -5 loads as 0. The minute is not clamped, and a missing versionName
         * becomes an empty string.
         */
        fun fromJson(o: JSONObject): PlatformBackendSnapshot {
            return PlatformBackendSnapshot(
                minute = o.optInt("minute", 0),
                versionName = o.optString("versionName"),
                viewsTotal = o.optInt("viewsTotal", 0).coerceAtLeast(0),
                downloadsTotal = o.optInt("downloadsTotal", 0).coerceAtLeast(0),
                activeUsers = o.optInt("activeUsers", 0).coerceAtLeast(0),
                revenueTotal = o.optInt("revenueTotal", 0).coerceAtLeast(0),
                goodCount = o.optInt("goodCount", 0).coerceAtLeast(0),
                neutralCount = o.optInt("neutralCount", 0).coerceAtLeast(0),
                badCount = o.optInt("badCount", 0).coerceAtLeast(0)
            )
        }
    }
}
