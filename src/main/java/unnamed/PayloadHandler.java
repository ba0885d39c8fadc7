/*
 * Binds a PayloadProcessor to one fixed payload. Each handle call forwards that payload, together
 * with the given emitter and connection, to the processor.
 */
package unnamed;

public final class PayloadHandler implements PayloadCallback {
   public final PayloadProcessor delegate;
   public final Object payload;

   public PayloadHandler(PayloadProcessor delegate, Object payload) {
      this.delegate = delegate;
      this.payload = payload;
   }

   @Override
   public final void handle(PayloadEmitter emitter, PayloadConnection connection) {
      this.delegate.process(this.payload, emitter, connection);
   }
}
