package unnamed

import java.io.Serializable

/** A PlainMemoizer of a Serializable delegate that stays Serializable. */
class SerializableMemoizer(delegate: ValueSupplier) : PlainMemoizer(delegate), Serializable
