/*
 * Starts the Spring application, then gets the FileRead bean and subscribes to its parseFile
 * publisher, logging a message when it completes.
 */
package com.torreto.mnemonic

import com.torreto.mnemonic.services.FileRead
import org.slf4j.LoggerFactory
import org.springframework.beans.factory.getBean
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class MnemonicApplication

fun main(args: Array<String>) {

    val logger = LoggerFactory.getLogger(MnemonicApplication::class.java)

    val ctx = runApplication<MnemonicApplication>(*args)
    logger.info("App started")


    val bean = ctx.getBean<FileRead>()
    // Nothing in the chain runs until subscribe() is called.
    bean.parseFile()
        .doOnComplete { logger.info("Done!") }
        .subscribe()
}
