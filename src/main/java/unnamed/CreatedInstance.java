package unnamed;

/** What an InstanceFactory creates for a class. */
public interface CreatedInstance {
}
