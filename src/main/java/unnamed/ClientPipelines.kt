package unnamed

import io.ktor.client.HttpClient

/** The client whose request and response pipelines get the default transformers. */
typealias ClientPipelines = HttpClient
