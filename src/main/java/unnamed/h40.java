package unnamed;

public interface h40 extends ObjectContinuation {
   void B(Object value);

   boolean a(Throwable cause);

   ResumeToken e(Object value, lj1 onCancellation);

   boolean isActive();

   void z(Object value, lj1 onCancellation);
}
