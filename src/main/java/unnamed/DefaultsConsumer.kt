package unnamed

/** Takes the two default values (PrimaryDefault, SecondaryDefault). */
fun interface DefaultsConsumer {
    fun accept(first: Any, second: Any)
}
