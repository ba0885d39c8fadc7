package unnamed;

/** Checks that a schema is handed a message. */
public final class ExtensionSchemaHelper {
    public static void verify(Object message) {
        if (!(message instanceof GeneratedMessageBase)) {
            throw ProtoOps.castFailure(message);
        }
    }
}
