package unnamed;

/** Gives the schema information of protocol-buffer message types. */
public interface MessageInfoSource {
}
