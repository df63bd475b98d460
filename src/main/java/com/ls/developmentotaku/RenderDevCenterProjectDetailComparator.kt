/*
 * Sorts platforms by descending userQuality*10 + exposure. For example, a score of 35 (quality 3,
 * exposure 5) comes before 29 (quality 2, exposure 9).
 */
package com.ls.developmentotaku

import java.util.Comparator

class RenderDevCenterProjectDetailComparator : Comparator<PlatformDefinition> {
    override fun compare(a: PlatformDefinition, b: PlatformDefinition) =
        compareValues(b.userQuality * 10 + b.exposure, a.userQuality * 10 + a.exposure)
}
