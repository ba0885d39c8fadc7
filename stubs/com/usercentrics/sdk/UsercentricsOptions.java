// Stand-in for the Usercentrics SDK's start options (not served by a registry); the project only
// hands them on.
package com.usercentrics.sdk;

public final class UsercentricsOptions {
}
