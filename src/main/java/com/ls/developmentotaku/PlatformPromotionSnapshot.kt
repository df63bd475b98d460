/*
 * Records one reading of a promotion, a minute with running user and spend totals, and converts it
 * to and from org.json objects.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlatformPromotionSnapshot(
    val minute: Int,
    val usersTotal: Int,
    val spendTotal: Int
) {
    fun toJson(): JSONObject = JSONObject()
        .put("minute", minute)
        .put("usersTotal", usersTotal)
        .put("spendTotal", spendTotal)

    companion object {
        // Missing or non-numeric fields read as 0, so an empty object gives an all-zero snapshot.
        fun fromJson(o: JSONObject): PlatformPromotionSnapshot = PlatformPromotionSnapshot(
            minute = o.optInt("minute", 0),
            usersTotal = o.optInt("usersTotal", 0),
            spendTotal = o.optInt("spendTotal", 0)
        )
    }
}
