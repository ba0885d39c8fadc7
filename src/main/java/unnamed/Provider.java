package unnamed;

/** Gives a value of the ad request graphs on each call (a dagger-style provider). */
public interface Provider {

    Object get();
}
