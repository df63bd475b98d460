package com.ls.developmentotaku

/** タスクの状態 */
// QUEUED=順番待ち／ACTIVE=進行中／PAUSED=保留／DONE=完成
enum class DevTaskState { QUEUED, ACTIVE, PAUSED, DONE }
