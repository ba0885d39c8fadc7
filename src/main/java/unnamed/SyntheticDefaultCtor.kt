package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only constructible through the compiler's default-constructor marker.
class SyntheticDefaultCtor(marker: DefaultConstructorMarker?)
