/*
 * Pairs a name and an Int color with an ordered list of float values.
 */
package com.ls.developmentotaku

data class LineSeries(
    val name: String,
    val color: Int,
    val values: List<Float>
)
