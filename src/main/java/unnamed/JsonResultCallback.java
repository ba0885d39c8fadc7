/*
 * Passes JSON success and error callbacks on to a result setter, in one of two modes that the
 * constructor fixes. The request-context constructor sets kind 0, and the transport constructor
 * sets kind 1. Mode 0 passes results and errors straight through. Mode 1 ignores
 * IllegalStateException from the setter, passes a JSONException on as an error, and turns a null
 * error message into a no-argument ApiError.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements JsonResultListener {
	public final ResultSetter callback;
	public final int kind;

	public JsonResultCallback(ApiRequest requestContext, ResultSetter resultSetter) {
		super();
		this.callback = resultSetter;
		this.kind = 0;
		// The request context is only null-checked and is not kept.
		Objects.requireNonNull(requestContext);
	}

	@Override
	public final void onJsonResult(JSONObject json) {
		switch (this.kind) {
			case 0:
				this.callback.setResult(json);
				break;
			default:
				ResultSetter resultSetter = this.callback;
				try {
					// Keeps the JSONException handler reachable for the compiler
					if (false) {
						throw (JSONException) null;
					}
					resultSetter.setResult(json);
				} catch (IllegalStateException illegalStateException) {
				} catch (JSONException exception) {
					resultSetter.setError(exception);
				}
				break;
		}
	}

	@Override
	public final void onError(String error) {
		switch (this.kind) {
			case 0:
				this.callback.setError(new ApiError(error, 0));
				return;
			default:
				try {
					if (error == null) {
						this.callback.setError(new ApiError());
					} else {
						this.callback.setError(new ApiError(error, 0));
					}
				} catch (IllegalStateException illegalStateException) {
				}
				break;
		}
	}

	public JsonResultCallback(JsonTransport transport, ResultSetter resultSetter) {
		this.kind = 1;
		this.callback = resultSetter;
	}
}
