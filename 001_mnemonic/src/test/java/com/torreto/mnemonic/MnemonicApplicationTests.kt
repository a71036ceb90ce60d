/*
 * Starts the whole application on a random port, with its source and destination directories both
 * pointed at one temporary folder. It then checks the HTTP greetings through WebTestClient, the
 * word-list file job from input to output, and the word and code lookups of MnemonicService.
 */
package com.torreto.mnemonic

import com.torreto.mnemonic.services.FileRead
import com.torreto.mnemonic.services.MnemonicService
import java.nio.file.Files
import java.nio.file.Path
import org.awaitility.Awaitility.await
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource
import org.springframework.test.web.reactive.server.WebTestClient
import org.springframework.test.web.reactive.server.expectBody

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MnemonicApplicationTests {

    companion object {
        /**
         * The folder is created once, when the class loads, so files written by one test stay
         * there for the others.
         */
        val dir: Path = Files.createTempDirectory("words")

        /**
         * This runs before the Spring context is built, so the beans see the temporary folder;
         * because reading and writing share it, wordlist.txt and out.txt end up side by side.
         */
        @JvmStatic
        @DynamicPropertySource
        fun dirs(registry: DynamicPropertyRegistry) {
            registry.add("src.dir") { "$dir" }
            registry.add("dest.dir") { "$dir" }
        }
    }

    @Autowired
    lateinit var client: WebTestClient

    @Autowired
    lateinit var fileRead: FileRead

    @Autowired
    lateinit var mnemonicService: MnemonicService

    @Test
    fun greets() {
        client.get().uri("/").exchange().expectBody<String>().isEqualTo("Hello World!")
        client.get().uri("/Ann").exchange().expectBody<String>().isEqualTo("Hello Ann!")
    }

    @Test
    fun writesSortedNumberedWordList() {
        Files.writeString(dir.resolve("wordlist.txt"), "pear\napple\nfig\n")
        // blockLast holds the test thread until the job's flux completes or fails.
        fileRead.parseFile().blockLast()
        // the writer is closed in doFinally, after completion reaches the caller
        await().untilAsserted {
            assertEquals(listOf("0 -> apple", "1 -> fig", "2 -> pear"), Files.readAllLines(dir.resolve("out.txt")))
        }
    }

    @Test
    fun looksUpCodesAndWords() {
        assertEquals(0, mnemonicService.word2Code("acorn"))
        assertEquals("acorn", mnemonicService.code2Word(0))
        assertEquals("maple", mnemonicService.code2Word(mnemonicService.word2Code("maple")))
        // A code with no registered word gives back this message string rather than null or an
        // exception.
        assertEquals("~~~~~~~ ERROR - NO WORD REGISTERED FOR CODE ~~~~~~~", mnemonicService.code2Word(9999))
        assertEquals(-1, mnemonicService.word2Code("unknown"))
    }
}
