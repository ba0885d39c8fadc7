package unnamed;

/** A binding type of the ad request graphs: a provider of its kind of value. */
public interface PackageModule extends Factory {
}
