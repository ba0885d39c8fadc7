/*
 * Collection descriptor over an element descriptor whose serial name is the element's name plus
 * "Array", e.g. element "Int" gives "IntArray".
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArraySerialDescriptor extends CollectionDescriptor {
    public final String serialName;

    public ArraySerialDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
        this.serialName = elementDescriptor.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }
}
