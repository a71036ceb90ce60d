package com.torreto.mnemonic.controllers

import io.rsocket.kotlin.Payload
import io.rsocket.kotlin.Setup

/**
 * Does an RSocket server's part for one connection: accepts it through HaiSocket, then sends one
 * request-response to the responder that comes back.
 */
fun main() {
    val caller = HaiSocket.Acceptor()
    val responder = HaiSocket().handleNewConnection(Setup(), caller).blockingGet()
    println("Caller's own socket came back: ${responder === caller}")
    responder.requestResponse(Payload("hai")).subscribe(
        { println("Request-response answered: ${it.data}") },
        { println("Request-response failed: $it") })
}
