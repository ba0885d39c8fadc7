package unnamed;

/** Marks a group of a GroupWriter by its index; moves of the group shift location. */
public final class GroupAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }
}
