package com.dravario.playstorecountrydetector;

/**
 * Implemented by the game's C# side: gets the Play billing country, or the reason it could not be read.
 */
public interface CountryCodeCallBack {
    void onSuccess(String countryCode);

    void onFailed(String error);
}
