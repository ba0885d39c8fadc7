package unnamed;

/** The context of an API request whose JSON result a JsonResultCallback hands on. */
public class ApiRequest {
}
