/*
 * Holds popularity, support, fan count and a review history. The rating count and average are
 * recomputed from that history on every read. toJson nests each review's own JSON, and fromJson
 * rebuilds the reviews and clamps the scalar fields.
 */
package com.ls.developmentotaku

import org.json.JSONArray
import org.json.JSONObject

/**
 * 開発者プロフィール。基礎人気・開発補助・ファン数＋レビュー履歴。
 * 評価数・平均は履歴から都度集計する。
 */
data class DeveloperProfile(
    val popularity: Int,     // 基礎人気（0..100）
    val support: Int,        // 開発補助（0..100）
    val fans: Int,           // ファン数
    val reviews: List<DeveloperReviewEntry>   // レビュー履歴
) {
    /** 評価数（レビュー履歴の件数） */
    val ratingCount: Int get() = reviews.size
    /** 平均評価。レビューなしは0 */
    val ratingAvg: Double get() = if (reviews.isEmpty()) 0.0 else reviews.sumOf { it.stars }.toDouble() / reviews.size

    /**
     * ratingCount and ratingAvg are not written, because they always follow from reviews.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("popularity", popularity)
        .put("support", support)
        .put("fans", fans)
        .put("reviews", JSONArray().apply { reviews.forEach { put(it.toJson()) } })

    companion object {
        fun fromJson(o: JSONObject): DeveloperProfile {
            val arr = o.optJSONArray("reviews") ?: JSONArray()
            val list = mutableListOf<DeveloperReviewEntry>()
            // Array entries that are not JSON objects are skipped.
            for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { list += DeveloperReviewEntry.fromJson(it) }
            // Absent keys default to popularity 10 and support 50. Out-of-range values are
            // clamped, so 140 becomes 100 and negative fans become 0.
            return DeveloperProfile(
                popularity = o.optInt("popularity", 10).coerceIn(0, 100),
                support = o.optInt("support", 50).coerceIn(0, 100),
                fans = o.optInt("fans", 0).coerceAtLeast(0),
                reviews = list
            )
        }
    }
}
