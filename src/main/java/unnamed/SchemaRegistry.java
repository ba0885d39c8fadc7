package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The schema of each message class. The messages give no field layout (their message info is
 * empty), so each is handled by MessageSchema over its unknown fields.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final ConcurrentHashMap<Class<?>, SchemaHandler> schemas = new ConcurrentHashMap<>();

    public SchemaHandler schemaFor(Class<?> type) {
        return schemas.computeIfAbsent(type, t -> new MessageSchema(new ExtensionSchemaHelper(),
                t == ProtoMessage.class ? ProtoMessage.getDefaultInstance() : null));
    }
}
