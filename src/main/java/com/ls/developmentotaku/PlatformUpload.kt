/*
 * Models one upload of a project to a platform and converts it to and from org.json under matching
 * keys, storing state by its enum name.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlatformUpload(
    val id: String,
    val platformId: String,
    val projectId: String,
    val version: Int,
    val state: PlatformUploadState,
    val createdAtMinute: Int,
    val updatedAtMinute: Int,
) {
    fun toJson(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put("platformId", platformId)
            .put("projectId", projectId)
            .put("version", version)
            .put("state", state.name)
            .put("createdAtMinute", createdAtMinute)
            .put("updatedAtMinute", updatedAtMinute)
    }

    companion object {
        fun fromJson(o: JSONObject): PlatformUpload {
            // Reading never throws on bad fields: strings fall back to empty, version is raised to
            // at least 1 (0 reads as 1), and minutes default to 0.
            return PlatformUpload(
                id = o.optString("id"),
                platformId = o.optString("platformId"),
                projectId = o.optString("projectId"),
                version = o.optInt("version", 1).coerceAtLeast(1),
                state = runCatching {
                    // valueOf throws on a missing or unknown name, which is caught and yields
                    // APPROVED.
                    PlatformUploadState.valueOf(o.optString("state"))
                }.getOrDefault(PlatformUploadState.APPROVED),
                createdAtMinute = o.optInt("createdAtMinute", 0),
                updatedAtMinute = o.optInt("updatedAtMinute", 0),
            )
        }
    }
}
