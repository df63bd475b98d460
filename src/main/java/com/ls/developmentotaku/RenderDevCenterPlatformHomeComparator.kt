/*
 * Passing b before a to compareValues puts the larger createdAtMinute, the newest project, first.
 */
package com.ls.developmentotaku

import java.util.Comparator

class RenderDevCenterPlatformHomeComparator : Comparator<PlatformConsoleProject> {
    override fun compare(a: PlatformConsoleProject, b: PlatformConsoleProject) =
        compareValues(b.createdAtMinute, a.createdAtMinute) // 创建时间降序
}
