package unnamed;

/** The TCF policy version of a TC model. */
public final class PolicyVersion {
    public final int value;

    public PolicyVersion(int value) {
        this.value = value;
    }
}
