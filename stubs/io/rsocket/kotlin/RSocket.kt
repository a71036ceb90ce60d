// Stand-in for the RxJava-based rsocket-kotlin, which no registry serves: only what HaiSocket calls.
package io.rsocket.kotlin

import io.reactivex.Single

interface RSocket {
    fun requestResponse(payload: Payload): Single<Payload>
}
