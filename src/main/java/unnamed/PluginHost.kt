package unnamed

import io.ktor.client.HttpClientConfig

/** The configuration of the HTTP client whose plug-ins MergedFunction sets up. */
typealias PluginHost = HttpClientConfig<*>
