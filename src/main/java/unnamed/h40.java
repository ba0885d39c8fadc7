/*
 * Extends ObjectContinuation with isActive and four more methods, two of which take a value and a
 * ThreeArgFunction.
 */
package unnamed;

public interface h40 extends ObjectContinuation {
   void B(Object value);

   boolean a(Throwable cause);

   ResumeToken e(Object value, ThreeArgFunction onCancellation);

   boolean isActive();

   void z(Object value, ThreeArgFunction onCancellation);
}
