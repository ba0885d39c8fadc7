package unnamed;

/** Root of the adapter hierarchy; AbstractAdapter is its only subclass here. */
public abstract class AdapterRoot {
}
