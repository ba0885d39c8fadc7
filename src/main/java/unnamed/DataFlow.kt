package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The flow operators' flows and collectors are kotlinx's own.
typealias DataFlow = Flow<Any?>
typealias UpstreamFlow = Flow<Any?>
typealias DataCollector = FlowCollector<Any?>
