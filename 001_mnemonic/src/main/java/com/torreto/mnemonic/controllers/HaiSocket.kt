/*
 * Holds an RSocket connection handler that replies with the connecting socket itself. It also
 * holds an Acceptor whose request-response calls straight through to the AbstractRSocket
 * behaviour.
 */
package com.torreto.mnemonic.controllers

import io.reactivex.Single
import io.rsocket.kotlin.Payload
import io.rsocket.kotlin.RSocket
import io.rsocket.kotlin.Setup
import io.rsocket.kotlin.util.AbstractRSocket
import javax.annotation.PostConstruct

class HaiSocket {

    @PostConstruct
    fun init() {
    }

    /**
     * The setup frame is not read; the result is the same rSocket, wrapped in a Single that emits
     * right away.
     */
    fun handleNewConnection(setup: Setup, rSocket: RSocket): Single<RSocket> {
        return Single.just(rSocket)
    }

    class Acceptor: AbstractRSocket() {
        override fun requestResponse(payload: Payload): Single<Payload> {
            return super.requestResponse(payload)
        }
    }
}
