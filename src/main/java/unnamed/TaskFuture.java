package unnamed;

/** A future that follows a Play services task. */
public final class TaskFuture extends AbstractAdFuture {
}
