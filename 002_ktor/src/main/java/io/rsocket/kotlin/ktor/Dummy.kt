/*
 * Declares one private top-level mutable integer, visible only within this file, starting at zero.
 */
package io.rsocket.kotlin.ktor

private var dummy = 0
