/*
 * Orders tool definitions by ascending id, so smaller ids come first.
 */
package com.ls.developmentotaku

import java.util.Comparator

class SetupDevFormComparator : Comparator<ToolDefinition> {
    override fun compare(a: ToolDefinition, b: ToolDefinition) =
        compareValues(a.id, b.id)
}
