/*
 * Adds nothing to DelegatingBase; construction only passes the source up.
 */
package unnamed;

public final class ForwardingTransition extends DelegatingBase {
    public ForwardingTransition(DelegateSource source) {
        super(source);
    }
}
