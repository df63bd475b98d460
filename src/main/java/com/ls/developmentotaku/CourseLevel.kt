/*
 * Course tiers, each pairing a display label with a doubling multiplier.
 */
package com.ls.developmentotaku

enum class CourseLevel(val label: String, val multiplier: Float) {
    SIMPLE("入门", 1f),
    INTERMEDIATE("进阶", 2f),
    ADVANCED("高级", 4f),
    PROFESSIONAL("专家", 8f),
}
