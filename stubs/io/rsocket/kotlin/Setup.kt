// Stand-in for the RxJava-based rsocket-kotlin, which no registry serves: a connection's setup,
// with no members that a caller uses.
package io.rsocket.kotlin

class Setup
