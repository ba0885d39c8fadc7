/*
 * A list-shaped serial descriptor: every position shares the one element descriptor, element names
 * are decimal index strings, and no element is optional or annotated. Subclasses supply the serial
 * name.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** A list-like descriptor: one element kind, indexed by position; subclasses give the name. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
abstract class CollectionDescriptor(@JvmField val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * Reports a single element because all positions share one descriptor; the number of items
     * comes from the data being encoded, not from here.
     */
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Turns a name back into its index, so "3" gives 3, while a non-numeric name such as "x"
     * throws.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        // Any non-negative index passes, with no upper bound, since a list has no fixed size.
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }
}
