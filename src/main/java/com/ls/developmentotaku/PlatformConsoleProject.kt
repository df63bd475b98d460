/*
 * Describes a console project that belongs to a platform and may be linked to a completed project,
 * and converts it to and from JSON.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlatformConsoleProject(
    val id: String,
    val platformId: String,
    val name: String,
    val linkedCompletedProjectId: String?,
    val createdAtMinute: Int
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("platformId", platformId)
        .put("name", name)
        .put("linkedCompletedProjectId", linkedCompletedProjectId ?: "")
        .put("createdAtMinute", createdAtMinute)

    companion object {
        fun fromJson(o: JSONObject): PlatformConsoleProject {
            // toJson writes a null link as an empty string. Here any blank string, including
            // whitespace only, is read back as null, so a null link survives a round trip.
            val linked = o.optString("linkedCompletedProjectId").let { if (it.isBlank()) null else it }
            return PlatformConsoleProject(
                id = o.optString("id"),
                platformId = o.optString("platformId"),
                name = o.optString("name"),
                linkedCompletedProjectId = linked,
                createdAtMinute = o.optInt("createdAtMinute", 0)
            )
        }
    }
}
