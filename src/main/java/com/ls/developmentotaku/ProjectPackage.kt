/*
 * Records a package built for one target system, with tool id, version, build minute and size, and
 * converts it to and from org.json.
 */
package com.ls.developmentotaku

import org.json.JSONException
import org.json.JSONObject

data class ProjectPackage(
    val system: TargetSystem,
    val packageExt: String,
    val toolId: String,
    val version: Int,
    val builtAtMinute: Int,
    val sizeMb: Int,
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("system", system.name)
            .put("packageExt", packageExt)
            .put("toolId", toolId)
            .put("version", version)
            .put("builtAtMinute", builtAtMinute)
            .put("sizeMb", sizeMb)
    }

    companion object {
        fun fromJson(o: JSONObject): ProjectPackage? {
            // When TargetSystem.fromNameOrNull gives null, no package is built and the caller gets
            // null.
            val system = TargetSystem.fromNameOrNull(o.optString("system")) ?: return null
            // A blank extension falls back to the system's own packageExt, version is raised to at
            // least 1 and size to at least 0.
            return ProjectPackage(
                system = system,
                packageExt = o.optString("packageExt").ifBlank { system.packageExt },
                toolId = o.optString("toolId"),
                version = o.optInt("version", 1).coerceAtLeast(1),
                builtAtMinute = o.optInt("builtAtMinute", 0),
                sizeMb = o.optInt("sizeMb", 0).coerceAtLeast(0),
            )
        }
    }
}
