/*
 * Sorts pairs by their Int first component in ascending order and ignores the second component.
 */
package com.ls.developmentotaku

import java.util.Comparator

class TrimPlatformBackendSnapshotsComparator : Comparator<Pair<Int, *>> {
    override fun compare(a: Pair<Int, *>, b: Pair<Int, *>) =
        compareValues(a.first, b.first)
}
