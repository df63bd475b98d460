/*
 * Distinguishes whether a project is a game or an app.
 */
package com.ls.developmentotaku

enum class ProjectKind { GAME, APP }
