package unnamed;

/** The output-prefix variant of a key's parameters: TINK and CRUNCHY keys carry an id prefix, NO_PREFIX keys do not. */
public final class ApiConfigBuilder {
    public static final ApiConfigBuilder TINK = new ApiConfigBuilder("TINK");
    public static final ApiConfigBuilder CRUNCHY = new ApiConfigBuilder("CRUNCHY");
    public static final ApiConfigBuilder NO_PREFIX = new ApiConfigBuilder("NO_PREFIX");

    public final String name;

    private ApiConfigBuilder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
