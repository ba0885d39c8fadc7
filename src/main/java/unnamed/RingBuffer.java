package unnamed;

import java.lang.reflect.Array;

/**
 * A fixed ring of samples of one class. Every slot holds an instance from the start, since
 * writers and readers lock the slot; index is the newest slot written, -1 while empty.
 */
public final class RingBuffer {

    public final String name;
    public final Object[] data;
    public volatile int index = -1;

    public RingBuffer(String name, int capacity, Class<?> type) {
        this.name = name;
        this.data = (Object[]) Array.newInstance(type, capacity);
        try {
            for (int i = 0; i < capacity; i++) {
                data[i] = type.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
