/*
 * Calls HaiSocket's connection handler directly, without Spring, waiting on the returned Single,
 * and checks that the caller's own Acceptor comes back and that its request-response ends in
 * UnsupportedOperationException.
 */
package com.torreto.mnemonic.controllers

import io.rsocket.kotlin.Payload
import io.rsocket.kotlin.Setup
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class HaiSocketTest {

    @Test
    fun handsBackCallersSocketThatRefusesRequestResponse() {
        val caller = HaiSocket.Acceptor()
        val responder = HaiSocket().handleNewConnection(Setup(), caller).blockingGet()
        assertSame(caller, responder)
        responder.requestResponse(Payload("hai")).test().assertError(UnsupportedOperationException::class.java)
    }
}
