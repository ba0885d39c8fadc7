package unnamed;

import java.util.List;

/** A callback that takes a list. */
public interface ListCallback {
    void invoke(List<?> list);
}
