// Stand-in for the Usercentrics SDK's legal-basis texts of the current language.
package com.usercentrics.sdk.v2.translation.data;

public final class LegalBasisLocalization {
}
