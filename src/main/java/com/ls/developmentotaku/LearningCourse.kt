/*
 * Converts a course record to and from an org.json object. toJson writes each field under its own
 * key and stores the level as its enum name. fromJson reads those same keys back, so a round trip
 * keeps every value.
 */
package com.ls.developmentotaku

import org.json.JSONException
import org.json.JSONObject

data class LearningCourse(
    val id: String,
    val name: String,
    val skillType: String,
    val level: CourseLevel,
    val cost: Int,
    val durationMinutes: Int,
    val expGainMin: Int,
    val expGainMax: Int
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put("name", name)
            .put("skillType", skillType)
            .put("level", level.name)
            .put("cost", cost)
            .put("durationMinutes", durationMinutes)
            .put("expGainMin", expGainMin)
            .put("expGainMax", expGainMax)
    }

    companion object {
        /**
         * Any key that is missing is filled with a default: id and name become empty strings,
         * skillType becomes "code", and the number fields become 0.
         */
        fun fromJson(json: JSONObject): LearningCourse {
            return LearningCourse(
                id = json.optString("id"),
                name = json.optString("name"),
                skillType = json.optString("skillType", "code"),
                level = runCatching {
                    // A missing or unknown level name makes valueOf throw, and runCatching turns
                    // that failure into SIMPLE.
                    CourseLevel.valueOf(json.optString("level"))
                }.getOrDefault(CourseLevel.SIMPLE),
                cost = json.optInt("cost", 0),
                durationMinutes = json.optInt("durationMinutes", 0),
                expGainMin = json.optInt("expGainMin", 0),
                expGainMax = json.optInt("expGainMax", 0)
            )
        }
    }
}
