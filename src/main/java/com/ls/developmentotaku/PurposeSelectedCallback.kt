/*
 * Adapts a one-string callback to MainActivity.onPurposeSelected, passing the chosen option along
 * with the five option lists captured at construction.
 */
package com.ls.developmentotaku

class PurposeSelectedCallback(
    private val activity: MainActivity,
    private val categories: List<*>,
    private val purposes: List<*>,
    private val feels: List<*>,
    private val targets: List<*>,
    private val fandoms: List<*>
) : (String) -> Any? {
    override fun invoke(option: String): Any? {
        return MainActivity.onPurposeSelected(activity, categories, purposes, feels, targets, fandoms, option)
    }
}
