package unnamed

/** The density used before a real one is known: one pixel per dp, unscaled fonts. */
object DensityDefaults {
    @JvmField
    val standard = Density(1f, 1f)
}
