package unnamed;

/** The state of one parse: the extensions that it may meet. */
public final class ParseRegisters {
    public final ExtensionRegistry extensionRegistry;

    public ParseRegisters(ExtensionRegistry extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
