package unnamed;

/** A message that knows its size on the wire. */
public interface SizedMessage {
    int getSerializedSize(SchemaHandler schema);
}
