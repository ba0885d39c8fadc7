package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account scopes that a games sign-in can grant, looked up by their names. */
public enum ScopeType {
    EMAIL("email"),
    PROFILE("profile"),
    OPEN_ID("openid");

    public static final ReadOnlyMap BY_NAME;

    static {
        Map<String, ScopeType> byName = new LinkedHashMap<>();
        for (ScopeType type : values()) {
            byName.put(type.scopeName, type);
        }
        BY_NAME = new ReadOnlyMap(byName);
    }

    public final String scopeName;

    ScopeType(String scopeName) {
        this.scopeName = scopeName;
    }
}
