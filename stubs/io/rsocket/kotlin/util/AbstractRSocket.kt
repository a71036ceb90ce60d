// Stand-in for the RxJava-based rsocket-kotlin, which no registry serves: a responder base that
// refuses every interaction a subclass does not implement.
package io.rsocket.kotlin.util

import io.reactivex.Single
import io.rsocket.kotlin.Payload
import io.rsocket.kotlin.RSocket

abstract class AbstractRSocket : RSocket {
    override fun requestResponse(payload: Payload): Single<Payload> =
        Single.error(UnsupportedOperationException("Request-response not implemented"))
}
