/*
 * Holds one change within an update with its work, quality and stability impacts, and risk,
 * serialized to JSON under its field names.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class UpdateChange(
    val type: UpdateChangeType,
    val title: String,
    val work: Int,
    val qualityImpact: Int,
    val stabilityImpact: Int,
    val risk: Int
) {
    fun toJson(): JSONObject {
        return JSONObject()
            .put("type", type.name)
            .put("title", title)
            .put("work", work)
            .put("qualityImpact", qualityImpact)
            .put("stabilityImpact", stabilityImpact)
            .put("risk", risk)
    }

    companion object {
        fun fromJson(o: JSONObject): UpdateChange {
            return UpdateChange(
                type = runCatching { UpdateChangeType.valueOf(o.optString("type")) }.getOrDefault(UpdateChangeType.BUGFIX),
                title = o.optString("title"),
                work = o.optInt("work", 120).coerceAtLeast(10),
                qualityImpact = o.optInt("qualityImpact", 0).coerceIn(-30, 30),
                stabilityImpact = o.optInt("stabilityImpact", 0).coerceIn(-30, 30),
                risk = o.optInt("risk", 0).coerceIn(0, 30)
            )
        }
    }
}
