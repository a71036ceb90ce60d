/*
 * Answers HTTP GET at the root or a single path segment with a greeting.
 */
package com.torreto.mnemonic.controllers

import java.util.Optional
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.RestController

@RestController
class TempController {

    /**
     * Both paths reach this method. GET / leaves name empty and returns "Hello World!", while GET
     * /moon returns "Hello moon!".
     */
    @GetMapping(path = ["/", "/{name}"])
    fun hello(@PathVariable(value = "name", required = false) name: Optional<String>): String = "Hello ${name.orElse("World")}!"

}
