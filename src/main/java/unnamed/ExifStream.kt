package unnamed

import java.io.FilterInputStream
import java.io.InputStream

/** The image stream that the EXIF reader reads. */
class ExifStream(input: InputStream) : FilterInputStream(input)
