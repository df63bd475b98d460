/*
 * Holds six integer skill ratings and converts them to and from org.json under keys matching the
 * property names.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlayerSkills(
    val dev: Int,
    val code: Int,
    val planning: Int,
    val art: Int,
    val modeling: Int,
    val music: Int,
) {
    fun toJson(): JSONObject =
        JSONObject()
            .put("dev", dev)
            .put("code", code)
            .put("planning", planning)
            .put("art", art)
            .put("modeling", modeling)
            .put("music", music)

    companion object {
        // Absent or non-numeric keys take fixed defaults instead of failing, so an empty object
        // reads as dev 5, code 4, planning 3, art 3, modeling 2, music 2.
        fun fromJson(o: JSONObject): PlayerSkills =
            PlayerSkills(
                dev = o.optInt("dev", 5),
                code = o.optInt("code", 4),
                planning = o.optInt("planning", 3),
                art = o.optInt("art", 3),
                modeling = o.optInt("modeling", 2),
                music = o.optInt("music", 2),
            )
    }
}
