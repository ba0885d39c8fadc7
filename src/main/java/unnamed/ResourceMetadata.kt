package unnamed

/** An image read from resources, with the density of its resource folder. */
class ResourceMetadata(@JvmField val density: Int)
