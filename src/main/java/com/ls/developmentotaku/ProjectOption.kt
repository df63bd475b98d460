/*
 * Describes a project choice by name, difficulty and the skill key it needs, with conversion to
 * and from org.json.
 */
package com.ls.developmentotaku

import org.json.JSONException
import org.json.JSONObject

data class ProjectOption(
    val name: String,
    val difficulty: Int,
    val requiredSkill: String,
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject()
        .put("name", name)
        .put("difficulty", difficulty)
        .put("requiredSkill", requiredSkill)

    companion object {
        // Missing fields default to an empty name, difficulty 1 and skill "code".
        fun fromJson(o: JSONObject) = ProjectOption(
            name = o.optString("name"),
            difficulty = o.optInt("difficulty", 1),
            requiredSkill = o.optString("requiredSkill", "code"),
        )
    }
}
