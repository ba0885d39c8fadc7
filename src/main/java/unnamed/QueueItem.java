package unnamed;

import java.util.Objects;

/** One source of a waterfall. Items with one non-empty key never run at the same time. */
public final class QueueItem {
    public final String name;
    public final String key;
    public final boolean exclusive;

    public QueueItem(String name, String key, boolean exclusive) {
        this.name = name;
        this.key = key;
        this.exclusive = exclusive;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueueItem)) {
            return false;
        }
        QueueItem other = (QueueItem) o;
        return name.equals(other.name) && Objects.equals(key, other.key) && exclusive == other.exclusive;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, key, exclusive);
    }

    @Override
    public String toString() {
        return name;
    }
}
