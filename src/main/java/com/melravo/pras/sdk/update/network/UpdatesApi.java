/*
 * Builds the update-check GET URL and queues it on the shared NetworkApi singleton. The JSON reply
 * is parsed into an AppUpdateDto, and parse errors and network errors both come back through the
 * same two-argument callback.
 */
package com.melravo.pras.sdk.update.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melravo.pras.sdk.network.NetworkApi;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatesApi {
	public UpdatesApi() {
	}

	public void checkAppUpdate(String endPoint, String packageFilter, long versionCode, String sdkAndroidId, String tag,
							   final GetRequestListener<AppUpdateDto> callback) {
		// Keeps the query as "package=" instead of "package=null".
		if (packageFilter == null) {
			packageFilter = "";
		}
		// The values are appended as given; with endPoint "E", version 5, an empty filter and id
		// "abc" this gives "E/app/update/check?versionCode=5&package=&sdkAndroidId=abc".
		final String url = endPoint + "/app/update/check?versionCode=" + versionCode + "&package=" + packageFilter + "&sdkAndroidId=" + sdkAndroidId;
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// On this path the callback gets either a DTO with a null error or a null DTO with
				// the JSONException.
				AppUpdateDto dto = null;
				JSONException error;
				try {
					dto = new AppUpdateDto(response);
					error = null;
				} catch (JSONException e) {
					error = e;
				}
				callback.onResponse(dto, error);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onResponse(null, error);
			}
		});

		// Volley uses the tag to cancel requests as a group, so a caller can drop this check by
		// the same tag.
		request.setTag(tag);
		NetworkApi.getInstance().addRequest(request);
	}
}
