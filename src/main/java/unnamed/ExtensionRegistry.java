package unnamed;

/** The extensions known to a parse; the messages here declare none. */
public class ExtensionRegistry {
}
