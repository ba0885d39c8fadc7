package unnamed;

/** A task run on an open database; its result, if any, is returned. */
public interface SqlTask {
    Object apply(Object database);
}
