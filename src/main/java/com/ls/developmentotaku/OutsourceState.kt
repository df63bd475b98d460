/*
 * Lifecycle states of an order, stored by name in JSON.
 */
package com.ls.developmentotaku

enum class OutsourceState { OPEN, ACCEPTED, BREACHED, SUBMITTED, PAID }
