package unnamed;

/** A transport whose JSON results a JsonResultCallback hands on. */
public class JsonTransport {
}
