package unnamed

/** A receiver of published events. */
interface Subscriber
