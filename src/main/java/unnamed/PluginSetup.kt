package unnamed

import io.ktor.client.plugins.api.ClientPluginBuilder

/** The body of a client plug-in: its client, config and hooks. */
typealias PluginSetup = ClientPluginBuilder<*>
