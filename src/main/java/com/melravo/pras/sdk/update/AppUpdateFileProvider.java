/*
 * Extends FileProvider unchanged, adding no behaviour of its own.
 */
package com.melravo.pras.sdk.update;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {


}
