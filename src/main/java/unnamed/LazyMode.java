package unnamed;

/** How a lazy value guards its first computation (Kotlin's LazyThreadSafetyMode). */
public enum LazyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
