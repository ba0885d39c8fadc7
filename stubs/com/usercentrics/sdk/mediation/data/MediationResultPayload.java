// Stand-in for the Usercentrics SDK's mediation result event payload.
package com.usercentrics.sdk.mediation.data;

public final class MediationResultPayload {
}
