// Stand-in for the Moloco ad SDK: its HTTP client, on Ktor (CIO engine). post sends the body to the
// URL and suspends until the answer's text comes back; an error status or an unreachable host fails
// the call.
package com.moloco.sdk.internal.http

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText

class NetworkClient {

    private val client = HttpClient(CIO) { expectSuccess = true }

    suspend fun post(url: String, body: Any?): String = client.post(url) { setBody(body.toString()) }.bodyAsText()
}
