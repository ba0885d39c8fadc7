package unnamed;

/** How a publisher restricts a TCF purpose; value is the number that the TC string carries. */
public enum RestrictionType {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2);

    public final int value;

    RestrictionType(int value) {
        this.value = value;
    }
}
