/*
 * Listener, extending ListenerBase, that receives a ResultPayload through onResult.
 */
package unnamed;

public interface ResultListener extends ListenerBase {
    void onResult(ResultPayload result);
}
