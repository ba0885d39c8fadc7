package unnamed;

/** The base of the interstitial-ad request graph. */
public abstract class ServiceBase {
}
