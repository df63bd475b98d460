/*
 * Describes a publishing platform: its kind, target system, entry fee, revenue shares,
 * user-quality and exposure ratings, and pro and con text, with JSON conversion in both
 * directions. Both enums are stored by their constant names. Reading them back uses fallbacks, so
 * unknown or absent values still give a usable definition.
 */
package com.ls.developmentotaku

import org.json.JSONObject

data class PlatformDefinition(
    val id: String,
    val name: String,
    val kind: PlatformKind,
    val targetSystem: TargetSystem,
    val entryFee: Int,
    val revenueSharePct: Int,
    val appRevenueSharePct: Int,
    val userQuality: Int,
    val exposure: Int,
    val pros: String,
    val cons: String
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("kind", kind.name)
        .put("targetSystem", targetSystem.name)
        .put("entryFee", entryFee)
        .put("revenueSharePct", revenueSharePct)
        .put("appRevenueSharePct", appRevenueSharePct)
        .put("userQuality", userQuality)
        .put("exposure", exposure)
        .put("pros", pros)
        .put("cons", cons)

    companion object {
        fun fromJson(o: JSONObject): PlatformDefinition {
            // valueOf throws for an unrecognized or empty name, and runCatching turns that into PC
            // instead of failing the whole load.
            val kind = runCatching { PlatformKind.valueOf(o.optString("kind")) }.getOrElse { PlatformKind.PC }
            // Any name that fromNameOrNull does not resolve falls back to WINDOWS.
            val targetSystem = TargetSystem.fromNameOrNull(o.optString("targetSystem")) ?: TargetSystem.WINDOWS
            // Absent numeric fields take these defaults: entry fee 0, both revenue shares 30, and
            // user quality and exposure 3. No value is clamped.
            return PlatformDefinition(
                id = o.optString("id"),
                name = o.optString("name"),
                kind = kind,
                targetSystem = targetSystem,
                entryFee = o.optInt("entryFee", 0),
                revenueSharePct = o.optInt("revenueSharePct", 30),
                appRevenueSharePct = o.optInt("appRevenueSharePct", 30),
                userQuality = o.optInt("userQuality", 3),
                exposure = o.optInt("exposure", 3),
                pros = o.optString("pros"),
                cons = o.optString("cons")
            )
        }
    }
}
