package unnamed

/** Makes a new instance of a type that has no usable constructor (Gson-style construction). */
fun interface InstanceConstructor {
    fun construct(): Any
}
