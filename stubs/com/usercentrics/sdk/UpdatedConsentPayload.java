// Stand-in for the Usercentrics SDK's consent-updated event payload.
package com.usercentrics.sdk;

public final class UpdatedConsentPayload {
}
