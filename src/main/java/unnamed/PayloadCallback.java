/*
 * Callback that receives an emitter and the connection a payload came over.
 */
package unnamed;

public interface PayloadCallback {
    void handle(PayloadEmitter emitter, PayloadConnection connection);
}
