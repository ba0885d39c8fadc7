package unnamed;

/** Receives a message's fields as it is written. */
public interface OutputWriter {
    /** One message-set item: a field number and the bytes of its message. */
    void writeMessageSetItem(int fieldNumber, Object value);
}
