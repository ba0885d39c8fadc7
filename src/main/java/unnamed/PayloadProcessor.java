/*
 * Processes one payload, sending output to the emitter for a connection.
 */
package unnamed;

public interface PayloadProcessor {
    void process(Object payload, PayloadEmitter emitter, PayloadConnection connection);
}
