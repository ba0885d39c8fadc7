package unnamed

object ExifMimeTypes {
    /** The image types that carry EXIF data. */
    @JvmField
    val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
