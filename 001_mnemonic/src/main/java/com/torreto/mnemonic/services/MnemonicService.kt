/*
 * Builds two lookup tables at startup from the bundled word list: the words are sorted, numbered
 * from zero in that order, and stored both word-to-code and code-to-word. The init step blocks for
 * at most one second while this happens. code2Word and word2Code then only read these tables,
 * returning an error text or -1 for input they don't hold.
 */
package com.torreto.mnemonic.services

import java.nio.charset.StandardCharsets
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.stream.Collectors
import javax.annotation.PostConstruct
import org.springframework.stereotype.Service
import reactor.core.publisher.Flux

@Service
class MnemonicService {

    private lateinit var word2CodeDict: Map<String, Int>
    private lateinit var code2WordDict: Map<Int, String>

    @PostConstruct
    fun init(): MnemonicService {
        // emits 0, 1, 2, ... until the subscriber cancels
        val counterFlux = Flux.create<Int> { sink ->
            generateSequence(0) { it + 1 }.forEach { if (sink.isCancelled) return@create; sink.next(it) }
        }
        // Each word/code pair is added here as it passes, and the map becomes code2WordDict once
        // collection completes.
        val temp = HashMap<Int, String>()
        val url = MnemonicService::class.java.getResource("/mnemonic-list.txt")
        val bs = url.readBytes()

        // A trailing newline is trimmed so no empty word takes code 0; a repeated word makes toMap
        // throw IllegalStateException.
        val word2CodeMap = Flux.just(String(bs, StandardCharsets.UTF_8))
            .map { it.trimEnd().split("\n") }
            .map { it.sorted() }
            .doOnNext { code2WordDict = HashMap() }
            .flatMap { Flux.fromIterable(it) }
            .zipWith(counterFlux)
            .doOnNext { temp[it.t2] = it.t1 }
            .collect(Collectors.toMap({ it.t1 }, { it.t2 }))
            .doOnNext { code2WordDict = temp.toImmutableMap() }
            .block(Duration.of(1, ChronoUnit.SECONDS))

        word2CodeDict = word2CodeMap as Map<String, Int>
        return this
    }

    fun code2Word(code: Int) = this.code2WordDict[code] ?: "~~~~~~~ ERROR - NO WORD REGISTERED FOR CODE ~~~~~~~"

    /**
     * Sorting first sets the codes: a list of "pear" and "apple" gives apple 0 and pear 1, so
     * word2Code("pear") is 1.
     */
    fun word2Code(word: String) = this.word2CodeDict[word] ?: -1


    fun <K, V> HashMap<K, V>.toImmutableMap(): Map<K, V> {
        return mapOf(*(entries.map { it.key to it.value }.toTypedArray()))
    }
}
