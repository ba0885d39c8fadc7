package unnamed;

public interface CancellableContinuation extends ObjectContinuation {
   void B(Object value);

   boolean cancel(Throwable cause);

   ResumeToken tryResume(Object value, ThreeArgFunction onCancellation);

   boolean isActive();

   void resume(Object value, ThreeArgFunction onCancellation);
}
