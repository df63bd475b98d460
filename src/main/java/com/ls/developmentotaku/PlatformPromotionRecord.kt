/*
 * Holds one promotion's settings and its snapshots, and converts them to and from org.json
 * objects. toJson writes each snapshot through PlatformPromotionSnapshot.toJson, and fromJson
 * reads them back through PlatformPromotionSnapshot.fromJson.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class PlatformPromotionRecord(
    val id: String,
    val platformId: String,
    val consoleProjectId: String,
    val linkedCompletedProjectId: String?,
    val budget: Int,
    val unbilledPushes: Int,
    val enabled: Boolean,
    val snapshots: List<PlatformPromotionSnapshot>
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("platformId", platformId)
        .put("consoleProjectId", consoleProjectId)
        .put("linkedCompletedProjectId", linkedCompletedProjectId.orEmpty())
        .put("budget", budget)
        .put("unbilledPushes", unbilledPushes)
        .put("enabled", enabled)
        .put("snapshots", JSONArray().apply { snapshots.forEach { put(it.toJson()) } })

    companion object {
        fun fromJson(o: JSONObject): PlatformPromotionRecord {
            val arr = o.optJSONArray("snapshots") ?: JSONArray()
            val snapshots = ArrayList<PlatformPromotionSnapshot>()
            for (i in 0 until arr.length()) {
                // Array entries that are not JSON objects are skipped instead of failing the read,
                // and a missing array gives no snapshots.
                val obj = arr.optJSONObject(i) ?: continue
                snapshots.add(PlatformPromotionSnapshot.fromJson(obj))
            }
            // Missing keys fall back to defaults instead of throwing. unbilledPushes is raised to
            // 0 if negative, so -3 reads as 0, while budget keeps whatever value is stored.
            return PlatformPromotionRecord(
                id = o.optString("id"),
                platformId = o.optString("platformId"),
                consoleProjectId = o.optString("consoleProjectId"),
                linkedCompletedProjectId = o.optString("linkedCompletedProjectId").takeIf { it.isNotBlank() },
                budget = o.optInt("budget", 0),
                unbilledPushes = o.optInt("unbilledPushes", 0).coerceAtLeast(0),
                enabled = o.optBoolean("enabled", false),
                snapshots = snapshots
            )
        }
    }
}
