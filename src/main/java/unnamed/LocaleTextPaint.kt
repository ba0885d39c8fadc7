package unnamed

import android.text.TextPaint
import java.util.Locale

/** A text paint that draws in one locale. */
class LocaleTextPaint(locale: Locale) : TextPaint() {
    init {
        textLocale = locale
    }
}
