/*
 * One review with its star count, text and minute, plus its JSON form.
 */
package com.ls.developmentotaku

import org.json.JSONObject

/** 開発者プロフィールのレビュー履歴1件。 */
data class DeveloperReviewEntry(val stars: Int, val text: String, val minute: Int) {
    fun toJson(): JSONObject = JSONObject().put("stars", stars).put("text", text).put("minute", minute)

    companion object {
        // stars defaults to 3 and is clamped to 1..5, so a stored 0 loads as 1; minute is not
        // clamped.
        fun fromJson(o: JSONObject): DeveloperReviewEntry = DeveloperReviewEntry(
            stars = o.optInt("stars", 3).coerceIn(1, 5),
            text = o.optString("text"),
            minute = o.optInt("minute", 0)
        )
    }
}
