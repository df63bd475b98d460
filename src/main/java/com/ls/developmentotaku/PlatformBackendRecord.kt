/*
 * Links a platform and a console project to an optional completed project and its snapshots. The
 * record converts itself and each snapshot to and from org.json.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class PlatformBackendRecord(
    val id: String,
    val platformId: String,
    val consoleProjectId: String,
    val linkedCompletedProjectId: String?,
    val snapshots: List<PlatformBackendSnapshot>
) {
    fun toJson(): JSONObject {
        val snapshotArray = JSONArray()
        snapshots.forEach { snapshotArray.put(it.toJson()) }
        return JSONObject()
            .put("id", id)
            .put("platformId", platformId)
            .put("consoleProjectId", consoleProjectId)
            .put("linkedCompletedProjectId", linkedCompletedProjectId ?: "")
            .put("snapshots", snapshotArray)
    }

    companion object {
        fun fromJson(o: JSONObject): PlatformBackendRecord {
            val snapshots = o.optJSONArray("snapshots") ?: JSONArray()
            return PlatformBackendRecord(
                id = o.optString("id"),
                platformId = o.optString("platformId"),
                consoleProjectId = o.optString("consoleProjectId"),
                linkedCompletedProjectId = o.optString("linkedCompletedProjectId").takeIf { it.isNotBlank() },
                snapshots = (0 until snapshots.length()).mapNotNull { index ->
                    snapshots.optJSONObject(index)?.let { PlatformBackendSnapshot.fromJson(it) }
                }
            )
        }
    }
}
