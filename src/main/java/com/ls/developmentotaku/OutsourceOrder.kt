/*
 * Holds one outsourced order and converts it to and from org.json objects. toJson writes every
 * field, with the enums and target systems stored by name. fromJson reads them back with defaults
 * and clamping, so a partial or malformed object still yields a usable order.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

data class OutsourceOrder(
    val id: String,
    val kind: ProjectKind,
    val targetSystems: List<TargetSystem>,
    val title: String,
    val summary: String,
    val requirement: String,
    val category: String,
    val difficulty: Int,
    val scope: String,
    val price: Int,
    val acceptedAtMinute: Int,
    val mustStartByMinute: Int,
    val dueByMinute: Int,
    val toolId: String,
    val taskId: String,
    val submittedProjectId: String?,
    val state: OutsourceState
) {
    /**
     * org.json drops a key whose put value is null, so a null submittedProjectId is left out.
     * fromJson then reads it as an empty string and ifBlank turns it back into null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("kind", kind.name)
        .put("targetSystems", JSONArray().also { array -> targetSystems.forEach { array.put(it.name) } })
        .put("title", title)
        .put("summary", summary)
        .put("requirement", requirement)
        .put("category", category)
        .put("difficulty", difficulty)
        .put("scope", scope)
        .put("price", price)
        .put("acceptedAtMinute", acceptedAtMinute)
        .put("mustStartByMinute", mustStartByMinute)
        .put("dueByMinute", dueByMinute)
        .put("toolId", toolId)
        .put("taskId", taskId)
        .put("submittedProjectId", submittedProjectId)
        .put("state", state.name)

    companion object {
        fun fromJson(o: JSONObject): OutsourceOrder {
            // A missing array counts as empty. Names that fromNameOrNull does not recognise are
            // dropped, and if none remain the order targets ANDROID alone.
            val targetSystems = o.optJSONArray("targetSystems") ?: JSONArray()
            return OutsourceOrder(
                id = o.optString("id"),
                kind = runCatching { ProjectKind.valueOf(o.optString("kind")) }.getOrDefault(ProjectKind.GAME),
                targetSystems = (0 until targetSystems.length()).mapNotNull { TargetSystem.fromNameOrNull(targetSystems.optString(it)) }
                    .ifEmpty { listOf(TargetSystem.ANDROID) },
                title = o.optString("title"),
                summary = o.optString("summary"),
                requirement = o.optString("requirement"),
                category = o.optString("category"),
                difficulty = o.optInt("difficulty", 1).coerceIn(1, 6),
                scope = o.optString("scope"),
                price = o.optInt("price", 0).coerceAtLeast(0),
                acceptedAtMinute = o.optInt("acceptedAtMinute", 0),
                mustStartByMinute = o.optInt("mustStartByMinute", 0),
                dueByMinute = o.optInt("dueByMinute", 0),
                toolId = o.optString("toolId"),
                taskId = o.optString("taskId"),
                submittedProjectId = o.optString("submittedProjectId").ifBlank { null },
                state = runCatching { OutsourceState.valueOf(o.optString("state")) }.getOrDefault(OutsourceState.OPEN)
            )
        }
    }
}
