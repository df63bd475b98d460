/*
 * Describes a development tool with its price, difficulty, kind, supported systems and suitable
 * categories, and converts it to and from org.json objects under the same keys. toJson writes
 * enums by their names and lists as JSON arrays. fromJson reads those keys back and replaces
 * missing or unreadable fields with defaults instead of throwing.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class ToolDefinition(
    val id: String,
    val name: String,
    val kind: ToolKind,
    val price: Int,
    val difficulty: Int,
    val supportedSystems: List<TargetSystem>,
    val isSystemExclusive: Boolean,
    val suitableCategories: List<String>,
    val description: String
) {
    fun toJson(): JSONObject {
        val systems = JSONArray()
        supportedSystems.forEach { systems.put(it.name) }

        return JSONObject()
            .put("id", id)
            .put("name", name)
            .put("kind", kind.name)
            .put("price", price)
            .put("difficulty", difficulty)
            .put("supportedSystems", systems)
            .put("isSystemExclusive", isSystemExclusive)
            .put("suitableCategories", JSONArray(suitableCategories))
            .put("description", description)
    }

    companion object {
        fun fromJson(o: JSONObject): ToolDefinition {
            // A missing or non-array value is read as an empty list, so the loop below simply runs
            // zero times.
            val categoriesJson = o.optJSONArray("suitableCategories") ?: JSONArray()
            val categories = buildList {
                for (i in 0 until categoriesJson.length()) {
                    add(categoriesJson.optString(i))
                }
            }

            val systemsJson = o.optJSONArray("supportedSystems") ?: JSONArray()
            val systems = buildList {
                for (i in 0 until systemsJson.length()) {
                    // An entry is added only when fromNameOrNull returns a non-null system, so any
                    // other entry is skipped.
                    TargetSystem.fromNameOrNull(systemsJson.optString(i))?.also(::add)
                }
            }

            return ToolDefinition(
                id = o.optString("id"),
                name = o.optString("name"),
                kind = runCatching { ToolKind.valueOf(o.optString("kind")) }.getOrDefault(ToolKind.IDE),
                price = o.optInt("price", 0),
                difficulty = o.optInt("difficulty", 1),
                supportedSystems = systems.ifEmpty { listOf(TargetSystem.ANDROID) },
                isSystemExclusive = o.optBoolean("isSystemExclusive", false),
                suitableCategories = categories,
                description = o.optString("description")
            )
        }
    }
}
