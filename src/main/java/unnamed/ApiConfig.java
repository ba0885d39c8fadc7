package unnamed;

/** The output-prefix variant of a key's parameters; CMAC_DEFAULT is the one AES-CMAC keys start with. */
public final class ApiConfig {
    public static final ApiConfig TINK = new ApiConfig("TINK");
    public static final ApiConfig CRUNCHY = new ApiConfig("CRUNCHY");
    public static final ApiConfig LEGACY = new ApiConfig("LEGACY");
    public static final ApiConfig NO_PREFIX = new ApiConfig("NO_PREFIX");
    public static final ApiConfig CMAC_DEFAULT = TINK;
    public final String name;

    private ApiConfig(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
