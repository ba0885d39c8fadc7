package unnamed;

/** A JavaScript engine of the ad SDK. */
public class JsEngine {
}
