/*
 * Reads wordlist.txt from the source directory, sorts its lines and numbers them from 0. Each line
 * is written to out.txt in the destination directory as "index -> line". The whole input is read,
 * and the writer opened, as soon as parseFile is called. Lines are written only as a subscriber
 * pulls them.
 */
package com.torreto.mnemonic.services

import java.io.FileReader
import java.io.FileWriter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Service
import reactor.core.publisher.Flux
import reactor.core.scheduler.Schedulers

@Service
class FileRead {
    val logger: Logger = LoggerFactory.getLogger(javaClass)

    @Value("\${src.dir:@null}")
    private lateinit var srcDir: String

    @Value("\${dest.dir:@null}")
    private lateinit var destDir: String

    fun parseFile(): Flux<String> {
        logger.info("Parsing $srcDir/wordlist.txt to $destDir/out.txt")
        val lines = FileReader("$srcDir/wordlist.txt").readLines()
        val dest = FileWriter("$destDir/out.txt")
        // doFinally closes the writer on completion, error or cancel. A flux that is never
        // subscribed leaves the writer open.
        return Flux
            .fromIterable(lines)
            .sort()
            .zipWith(Flux.range(0, Int.MAX_VALUE))
            .map { "${it.t2} -> ${it.t1}\n" }
            .doOnNext { dest.write(it) }
            .doFinally { dest.close() }
            .subscribeOn(Schedulers.elastic())
    }
}
