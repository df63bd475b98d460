/*
 * Passing b before a to compareValues puts the larger completedAtMinute, the latest completion,
 * first.
 */
package com.ls.developmentotaku

import java.util.Comparator

class RenderDevCenterPlatformProjectDetailComparator : Comparator<CompletedProject> {
    override fun compare(a: CompletedProject, b: CompletedProject) =
        compareValues(b.completedAtMinute, a.completedAtMinute) // 完成时间降序
}
