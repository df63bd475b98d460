/*
 * Adapts a one-string callback to MainActivity.onCategorySelected, passing the chosen option along
 * with the five option lists captured at construction.
 */
package com.ls.developmentotaku

class CategorySelectedCallback(
    private val activity: MainActivity,
    private val categories: List<*>,
    private val purposes: List<*>,
    private val feels: List<*>,
    private val targets: List<*>,
    private val fandoms: List<*>
) : (String) -> Any? {
    override fun invoke(option: String): Any? {
        return MainActivity.onCategorySelected(activity, categories, purposes, feels, targets, fandoms, option)
    }
}
