/*
 * Holds one update-check response. The server's JSON is parsed into version, download URL, size
 * and package fields, and these fields can be written to and restored from a PersistableBundle
 * under matching keys. When a request fails, an object carrying only a response code is built
 * instead.
 */
package com.melravo.pras.sdk.update.network.models;

import android.os.BaseBundle;
import android.os.PersistableBundle;

import com.melravo.pras.sdk.update.network.PPSResponse;
import com.melravo.pras.sdk.update.network.ResponseCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateDto extends PPSResponse {
    /**
     * Values that getUpdateAvailable is compared against.
     */
    public static final int RESULT_UPDATE_AVAILABLE = 1;
    public static final int RESULT_UPDATE_NOT_AVAILABLE = 0;

    private int updateAvailable;
    private int versionCode;
    private String versionName;
    private String apk;
    private int size;
    private String packageName;


    /**
     * Restores the fields written by construnctPersistantBundle; updateAvailable isn't stored, so
     * it stays 0 (RESULT_UPDATE_NOT_AVAILABLE), and the response code is fixed at RESULT_OK.
     */
    public AppUpdateDto(PersistableBundle bundle) {
        super(ResponseCode.RESULT_OK);
        this.versionName = ((BaseBundle) bundle).getString("versionName");
        this.versionCode = ((BaseBundle) bundle).getInt("versionCode");
        this.apk = ((BaseBundle) bundle).getString("downloadUrl");
        this.size = ((BaseBundle) bundle).getInt("size");
        this.packageName = ((BaseBundle) bundle).getString("packageName");
    }

    public AppUpdateDto(JSONObject jsonResponse) throws JSONException {
        super(jsonResponse);
        // Availability comes from the JSON field responseCode, where 1 means
        // RESULT_UPDATE_AVAILABLE.
        this.updateAvailable = jsonResponse.getInt("responseCode");
        // versionCode is required because getInt throws JSONException when it is absent, whereas a
        // missing size reads as 0 through optInt.
        this.versionCode = jsonResponse.getInt("versionCode");
        this.versionName = getJsonString(jsonResponse, "versionName");
        this.apk = getJsonString(jsonResponse, "apk");
        this.size = jsonResponse.optInt("size");
        // The server key is "package", while the bundle key is "packageName".
        this.packageName = getJsonString(jsonResponse, "package");
    }

    /**
     * Leaves every update field at its default: null strings and zero numbers.
     */
    public AppUpdateDto(ResponseCode responseCode) {
        super(responseCode);
    }

    public PersistableBundle construnctPersistantBundle() {
        PersistableBundle persistableBundle = new PersistableBundle();
        ((BaseBundle) persistableBundle).putString("versionName", versionName);
        ((BaseBundle) persistableBundle).putString("downloadUrl", apk);
        ((BaseBundle) persistableBundle).putString("packageName", packageName);
        ((BaseBundle) persistableBundle).putInt("size", size);
        ((BaseBundle) persistableBundle).putInt("versionCode", versionCode);
        return persistableBundle;
    }

    public String getApk() {
        return apk;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSize() {
        return size;
    }

    public int getUpdateAvailable() {
        return updateAvailable;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

}
