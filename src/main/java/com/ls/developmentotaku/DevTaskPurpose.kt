package com.ls.developmentotaku

/** 開発中タスクの種類 */
// PROJECT=新作／UPDATE=更新／OUTSOURCE=委託／PACKAGE=パッケージ化／PORT=移植
enum class DevTaskPurpose { PROJECT, UPDATE, OUTSOURCE, PACKAGE, PORT }
