package unnamed;

/** The kinds of consent that a consent map holds, in encoding order. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
