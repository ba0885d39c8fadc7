package unnamed;

/** A session on a JavaScript engine. */
public final class JsEngineSession {
    public final JsEngine engine;

    public JsEngineSession(JsEngine engine) {
        this.engine = engine;
    }
}
