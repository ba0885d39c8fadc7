/*
 * Wraps an update-check DTO and flattens it into a Bundle. Codes 0 and 1 both give an OK bundle
 * with the update flag and version, and any other code gives an error bundle that holds only the
 * code.
 */
package com.melravo.pras.sdk.update.network.models.results;

import android.os.Bundle;

import com.melravo.pras.sdk.update.network.ResponseCode;
import com.melravo.pras.sdk.update.network.models.AppUpdateDto;

public class CheckAppUpdateResult extends BaseResult {

    private static final String APP_UPDATE_VERSION_NAME_KEY = "APP_UPDATE_VERSION_NAME";
    private static final String APP_UPDATE_VERSION_CODE_KEY = "APP_UPDATE_VERSION_CODE";
    private static final String UPDATE_AVAILABLE_KEY = "UPDATE_AVAILABLE";


    private static final int RESULT_UPDATE_NOT_AVAILABLE = 0;

    private static final int RESULT_UPDATE_AVAILABLE = 1;


    private AppUpdateDto result;

    /**
     * A null DTO fails in the superclass constructor when its code is read, so both result and
     * getResponse are non-null after construction.
     */
    public CheckAppUpdateResult(AppUpdateDto responseDto) {
        super(responseDto);
        this.result = responseDto;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // For example, code 1 sets RESPONSE_CODE to the OK code and adds the flag, version name
        // and version code, while code 7 falls to default and stores only the error code.
        switch (getResponse().getResponseCode().getCode()) {
            // Here we intentionally do not break.
            case RESULT_UPDATE_AVAILABLE:
            case RESULT_UPDATE_NOT_AVAILABLE:
                AppUpdateDto dto = getResponse();
                bundle.putInt(BUNDLE_RESPONSE_CODE, ResponseCode.RESULT_OK.getCode());
                bundle.putInt(UPDATE_AVAILABLE_KEY, dto.getUpdateAvailable());
                bundle.putString(APP_UPDATE_VERSION_NAME_KEY, dto.getVersionName());
                bundle.putInt(APP_UPDATE_VERSION_CODE_KEY, dto.getVersionCode());
                break;
            default:
                bundle.putInt(BUNDLE_RESPONSE_CODE, ResponseCode.RESULT_ERROR.getCode());
        }
        return bundle;
    }

    public AppUpdateDto getResult() {
        return result;
    }
}
