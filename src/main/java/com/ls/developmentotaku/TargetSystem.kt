/*
 * Target operating systems, each with a display name and a package file extension.
 */
package com.ls.developmentotaku

enum class TargetSystem(val displayName: String, val packageExt: String) {
    ANDROID("Android", ".apk"),
    IOS("iOS", ".ipa"),
    HARMONY("鸿蒙", ".hap"),
    WINDOWS("Windows", ".exe");

    companion object {
        /**
         * Returns null for a null, blank or unrecognized name instead of throwing.
         */
        fun fromNameOrNull(name: String?): TargetSystem? {
            if (name.isNullOrBlank()) return null
            return runCatching { TargetSystem.valueOf(name) }.getOrNull()
        }
    }
}
