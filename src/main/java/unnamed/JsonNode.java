package unnamed;

/** The JSON tree that a JSON decoder reads its current value as. */
public interface JsonNode {
}
