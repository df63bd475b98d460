/*
 * One star-rated review with its text, minute and platform id, serialized to and from org.json.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class ReviewEntry(
    val stars: Int,   // 1..5
    val text: String,
    val minute: Int,
    val platformId: String
) {
    fun toJson(): JSONObject = JSONObject()
        .put("stars", stars)
        .put("text", text)
        .put("minute", minute)
        .put("platformId", platformId)

    companion object {
        // Missing stars default to 5, and out-of-range values are clamped to 1..5, so a stored 0
        // loads as 1.
        fun fromJson(o: JSONObject): ReviewEntry = ReviewEntry(
            stars = o.optInt("stars", 5).coerceIn(1, 5),
            text = o.optString("text"),
            minute = o.optInt("minute", 0),
            platformId = o.optString("platformId")
        )
    }
}
