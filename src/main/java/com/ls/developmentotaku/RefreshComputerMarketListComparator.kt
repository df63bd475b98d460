/*
 * Orders tool definitions by ascending id, so lower ids are listed first.
 */
package com.ls.developmentotaku

import java.util.Comparator

class RefreshComputerMarketListComparator : Comparator<ToolDefinition> {
    override fun compare(a: ToolDefinition, b: ToolDefinition) =
        compareValues(a.id, b.id)
}
