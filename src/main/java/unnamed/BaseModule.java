package unnamed;

/** The base of the native-ad request graph. */
public abstract class BaseModule {
}
