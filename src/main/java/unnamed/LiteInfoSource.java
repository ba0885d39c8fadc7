package unnamed;

/** Gives the schema information of lite message types. */
public interface LiteInfoSource {
}
