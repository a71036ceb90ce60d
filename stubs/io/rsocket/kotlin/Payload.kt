// Stand-in for the RxJava-based rsocket-kotlin, which no registry serves: a payload's data alone.
package io.rsocket.kotlin

class Payload(val data: String)
