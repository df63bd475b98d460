/*
 * The two states a release can be in: listed or delisted.
 */
package com.ls.developmentotaku

enum class ReleaseState { LISTED, DELISTED }
