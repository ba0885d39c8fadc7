/*
 * Packs many unrelated small roles into one type: the final kind field, set by the constructor,
 * picks the role, and payload and position are read differently for each role. The roles shown
 * include a complex-color result from inflate and a fixed-duration easing spec whose position is
 * milliseconds. Others are a bottom-sheet state command, a size-ordered weak bitmap cache fed by
 * put and pruned by trimCache, and a growable char buffer. There are also three length-prefixed
 * integer peekers that keep a running peek offset, a media brand list, task and ad callbacks, and
 * a text shingle hasher. A method that casts payload to its role's type fails with a
 * ClassCastException on an instance built for another role.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Base64OutputStream;
import android.util.Xml;
import android.view.View;

import androidx.core.content.res.ColorStateListInflaterCompat;

import coil.memory.MemoryCache;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiTypeHolder implements ViewCommand, VectorSpec, FloatSpec, DurationSpec, ResultCallback, Continuation {
    /**
     * Role selector; the switch statements in the constructors, toString, onFailure and onSuccess
     * branch on it.
     */
    public final int kind;
    /**
     * Role-specific object: a scratch byte buffer, cache map, char array, easing curve, shader,
     * sheet behavior or callback context, depending on kind.
     */
    public Object payload;
    /**
     * Role-specific integer: a duration in milliseconds, buffer length, peek offset, puts since
     * the last trim, sheet state, event code or queue capacity.
     */
    public int position;

    /**
     * Allocates an 8-byte scratch for the peekers: kind 5 backs readVarLong, 11 backs
     * readVarLongFromInput and 13 backs readVarLongFromStream. Any other kind gets the map used by
     * put and trimCache. Eight bytes hold the longest prefix those readers accept, one lead byte
     * plus seven extra.
     */
    public MultiTypeHolder(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = new ParsableByteArray(8);
                return;
            case 11:
                this.payload = new io.bidmachine.media3.common.util.r(8);
                return;
            case 13:
                this.payload = new ByteScratch(8);
                return;
            default:
                this.payload = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Stores all three values as given; inflate uses it with kind 1, with position holding a
     * selector's default color or payload holding a gradient shader.
     */
    public MultiTypeHolder(int position, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Builds the hasher role: capacity becomes the priority-queue size in computeHashBase64, and
     * the HashEncoder payload turns each queued hash into bytes.
     */
    public MultiTypeHolder(int capacity) {
        this.kind = 15;
        this.payload = new HashEncoder(8);
        this.position = capacity;
    }

    /**
     * State must be nonzero; zero throws a NullPointerException before position and payload are
     * set.
     */
    public MultiTypeHolder(int state, io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector detector) {
        this.kind = 12;
        if (state == 0) {
            throw null;
        }
        this.position = state;
        this.payload = detector;
    }

    /**
     * Copies the brand array so later writes by the caller do not show up in toString; null
     * becomes IntList.EMPTY.
     */
    public MultiTypeHolder(int majorBrand, int[] compatibleBrands) {
        this.kind = 14;
        this.position = majorBrand;
        IntList brands;
        if (compatibleBrands != null) {
            int[] copy = Arrays.copyOf(compatibleBrands, compatibleBrands.length);
            brands = new IntList(copy, copy.length);
        } else {
            brands = IntList.EMPTY;
        }
        this.payload = brands;
    }

    /**
     * Sets only kind, leaving payload null and position 0.
     */
    public MultiTypeHolder(int kind, char marker) {
        this.kind = kind;
    }

    public MultiTypeHolder(int position, Segment[] segments) {
        this.kind = 8;
        this.position = position;
        this.payload = segments;
    }

    /**
     * Kind 7 wraps a kind-2 holder with the same duration and easing in a FloatSpecAdapter, which
     * evaluateA and evaluateB delegate to. Other kinds keep the easing directly for interpolate
     * and getVelocity.
     */
    public MultiTypeHolder(int durationMillis, EasingCurve easing, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.position = durationMillis;
                this.payload = new FloatSpecAdapter(new MultiTypeHolder(durationMillis, easing, 2));
                return;
            default:
                this.position = durationMillis;
                this.payload = easing;
                return;
        }
    }

    /**
     * Inflates a {@code <gradient>} or {@code <selector>} color resource. A selector yields its default color,
     * a gradient yields a shader.
     */
    public static MultiTypeHolder inflate(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        XmlPullParser parser = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips the prolog and anything else until the root element or the end of the file.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag "
                        + name);
            }
            ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme);
            return new MultiTypeHolder(colorStateList.getDefaultColor(), 1, null);
        }
        String gradientName = parser.getName();
        if (!gradientName.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag "
                    + gradientName);
        }
        TypedArray array = obtainAttributes(resources, theme, attrs, StyleableAttrs.GRADIENT_COLOR);
        // Each attribute is taken from the typed array only when the tag itself names it, so a
        // missing attribute stays 0 even if a style supplies one.
        float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
                ? array.getFloat(8, 0.0F) : 0.0F;
        float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
                ? array.getFloat(9, 0.0F) : 0.0F;
        float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
                ? array.getFloat(10, 0.0F) : 0.0F;
        float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
                ? array.getFloat(11, 0.0F) : 0.0F;
        float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
                ? array.getFloat(3, 0.0F) : 0.0F;
        float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
                ? array.getFloat(4, 0.0F) : 0.0F;
        int gradientType = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
                ? array.getInt(2, 0) : 0;
        int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
                ? array.getColor(0, 0) : 0;
        boolean hasCenterColor =
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
                ? array.getColor(7, 0) : 0;
        int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
                ? array.getColor(1, 0) : 0;
        int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
                ? array.getInt(6, 0) : 0;
        float gradientRadius =
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
                        ? array.getFloat(5, 0.0F) : 0.0F;
        // The array is recycled here; each item below obtains and recycles its own array.
        array.recycle();
        // Items count only when they sit one level deeper than the gradient's start tag, that is,
        // directly inside it.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            int next = parser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            // An end tag above item depth is the gradient's own closing tag, which ends the scan.
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }
            if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray itemArray = obtainAttributes(resources, theme, attrs, StyleableAttrs.GRADIENT_COLOR_ITEM);
                boolean hasColor = itemArray.hasValue(0);
                boolean hasOffset = itemArray.hasValue(1);
                // An item missing either color or offset aborts the whole inflation.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(parser.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int itemColor = itemArray.getColor(0, 0);
                float offset = itemArray.getFloat(1, 0.0F);
                itemArray.recycle();
                colors.add(itemColor);
                offsets.add(offset);
            }
        }
        ColorStops stops;
        if (colors.size() > 0) {
            stops = new ColorStops(colors, offsets);
        } else {
            stops = null;
        }
        // Without items, the stops come from the start, optional center and end colors; for
        // example, startColor and endColor alone give a two-stop gradient.
        if (stops == null) {
            if (hasCenterColor) {
                stops = new ColorStops(startColor, centerColor, endColor);
            } else {
                stops = new ColorStops(startColor, endColor);
            }
        }
        Shader shader;
        // Type 1 is radial, type 2 sweep and anything else linear. Tile mode 1 is REPEAT, 2 is
        // MIRROR and other values are CLAMP; the sweep shader takes no tile mode.
        if (gradientType != 1) {
            shader = gradientType != 2
                    ? new LinearGradient(startX, startY, endX, endY, (int[]) stops.colors, (float[]) stops.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                            : Shader.TileMode.REPEAT)
                    : new SweepGradient(centerX, centerY, (int[]) stops.colors, (float[]) stops.offsets);
        } else {
            // A radial gradient needs a positive radius; 0, which is also the value when the
            // attribute is missing, fails.
            if (gradientRadius <= 0.0F) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.colors,
                    (float[]) stops.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                            : Shader.TileMode.REPEAT);
        }
        // Gradient results carry position 0 and the shader, while selector results carry the color
        // and a null payload.
        return new MultiTypeHolder(0, 1, shader);
    }

    /** Reads the attributes through the theme, or through the resources alone when there is no theme. */
    private static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] set) {
        return theme == null ? resources.obtainAttributes(attrs, set) : theme.obtainStyledAttributes(attrs, set, 0, 0);
    }

    private void ignoreError(Throwable error) {}

    @Override
    public float interpolate(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Converts nanoseconds to whole milliseconds, clamps them to [0, duration] and eases the
        // fraction; a zero duration jumps straight to the target. Example: duration 200 ms, 50 ms
        // elapsed, linear easing, 10 to 30 gives fraction 0.25 and value 15.
        long playTimeMillis = playTimeNanos / 1000000L - 0;
        int duration = this.position;
        long clampedTime = Ranges.clampLong(playTimeMillis, 0L, duration);
        float fraction = duration == 0 ? 1.0F : (float) clampedTime / duration;
        float eased = ((EasingCurve) this.payload).transform(Ranges.clampFloat(fraction, 0.0F, 1.0F));
        ValueConverter converter = ValueConverters.FLOAT;
        return targetValue * eased + (1 - eased) * initialValue;
    }

    @Override
    public float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Estimates velocity as the change over the last millisecond times 1000, which gives units
        // per second; at time 0 the caller's initial velocity comes back. Example: duration 300
        // ms, linear, 0 to 1, at 150 ms gives (0.5 − 149/300) × 1000 ≈ 3.33.
        long clampedTime = Ranges.clampLong(playTimeNanos / 1000000L - 0, 0L, this.position);
        if (clampedTime < 0L) {
            return 0.0F;
        }
        if (clampedTime == 0L) {
            return initialVelocity;
        }
        float startValue = interpolate((clampedTime - 1L) * 1000000L, initialValue, targetValue, initialVelocity);
        return (interpolate(clampedTime * 1000000L, initialValue, targetValue, initialVelocity) - startValue)
                * 1000.0F;
    }

    /**
     * Applies the stored state to the behavior in payload; the view argument is not read and the
     * result is always true.
     */
    @Override
    public boolean collapseSheet(View view) {
        ((BottomSheetBehavior) this.payload).setState(this.position);
        return true;
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // Position holds milliseconds, and multiplying by 1,000,000 gives nanoseconds, so 250 ms
        // becomes 250,000,000 ns.
        return this.position * 1000000L;
    }

    /** Drops cache entries whose bitmaps have been garbage collected. */
    public void trimCache() {
        // Resets the put counter, so ten more puts pass before put triggers another trim.
        this.position = 0;
        Iterator iterator = ((LinkedHashMap) this.payload).values().iterator();
        while (iterator.hasNext()) {
            ArrayList list = (ArrayList) iterator.next();
            // A list of at most one entry is dropped whole when it is empty or its only bitmap has
            // been collected.
            if (list.size() <= 1) {
                WeakCacheEntry first = (WeakCacheEntry) CollectionsKt.firstOrNull(list);
                if ((first != null ? (Bitmap) first.bitmap.get() : null) == null) {
                    iterator.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            for (int i = 0; i < size; i++) {
                // Subtracting the removals so far keeps the index on the right element after each
                // shift. Example: [cleared, live, cleared] removes index 0, keeps index 0, then
                // removes index 1.
                int index = i - removed;
                if (((WeakCacheEntry) list.get(index)).bitmap.get() == null) {
                    list.remove(index);
                    removed++;
                }
            }
            // Keys left with an empty list are removed from the map.
            if (list.isEmpty()) {
                iterator.remove();
            }
        }
    }

    public void appendString(String text) {
        // Throws a NullPointerException for null text; empty text returns without touching the
        // buffer.
        text.getClass();
        int length = text.length();
        if (length == 0) {
            return;
        }
        // Grows the char[] payload so the copy fits, then advances position, the count of chars in
        // use that toString reads for kind 3.
        ensureCapacity(this.position, length);
        char[] buffer = (char[]) this.payload;
        int start = this.position;
        text.getChars(0, text.length(), buffer, start);
        this.position += length;
    }

    public void ensureCapacity(int start, int length) {
        int required = length + start;
        char[] buffer = (char[]) this.payload;
        // Grows when the array is not strictly larger than the needed length, to the larger of the
        // needed length and twice the start. Example: length 16, start 10 and 8 more chars need
        // 18, doubled is 20, so the new length is 20.
        if (buffer.length <= required) {
            int doubled = start * 2;
            this.payload = Arrays.copyOf(buffer, required < doubled ? doubled : required);
        }
    }

    /**
     * Peeks a variable-length unsigned integer whose leading zero bits give the number of extra bytes, and adds
     * its length to {@code position}.
     */
    public long readVarLong(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.payload;
        input.peekFully(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 0xff;
        // A zero lead byte has no length marker; Long.MIN_VALUE signals it and position is left
        // unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Counts the zero bits before the first set bit; that count is the number of extra bytes,
        // at most seven.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the marker bit and appends the extra bytes big-endian. Example: 0x41 then 0x23
        // gives marker 0x40, one extra byte, value (1 << 8) + 0x23 = 291, and position grows by 2.
        int value = firstByte & ~mask;
        input.peekFully(scratch.getData(), 1, extraBytes);
        for (int i = 0; i < extraBytes; i++) {
            value = (scratch.getData()[i + 1] & 0xff) + (value << 8);
        }
        // The input is only peeked, never advanced; position adds the bytes covered, one lead byte
        // plus the extras.
        this.position += extraBytes + 1;
        return value;
    }

    /**
     * Decodes the same way as readVarLong, using the kind-11 scratch and this input's peekFully
     * with its boolean argument false.
     */
    public long readVarLongFromInput(io.bidmachine.media3.extractor.j input) {
        io.bidmachine.media3.common.util.r scratch = (io.bidmachine.media3.common.util.r) this.payload;
        input.peekFully(scratch.data, 0, 1, false);
        int firstByte = scratch.data[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int extraBytes = 0;
        int mask = 128;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;
        input.peekFully(scratch.data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (scratch.data[i + 1] & 0xff) + (value << 8);
        }
        this.position += extraBytes + 1;
        return value;
    }

    @Override
    public AnimVector evaluateA(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        // Rejects null vectors with a NullPointerException, then delegates to the adapter built by
        // the kind-7 constructor.
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((FloatSpecAdapter) this.payload).evaluateA(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /** Keeps entries sorted by descending size, replacing an existing entry for the same bitmap. */
    public synchronized void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
        // Creates the key's list on first use, so a key added here always maps to an ArrayList of
        // entries.
        LinkedHashMap cache = (LinkedHashMap) this.payload;
        Object entries = cache.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            cache.put(key, entries);
        }
        ArrayList list = (ArrayList) entries;
        // The identity hash plus the referent identify the same bitmap; the entry holds the bitmap
        // through a WeakReference, so the cache does not keep it reachable.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakCacheEntry entry = new WeakCacheEntry(identityHashCode, new WeakReference<>(bitmap), extras, size);
        int count = list.size();
        int index = 0;
        while (true) {
            if (index >= count) {
                list.add(entry);
                break;
            }
            WeakCacheEntry existing = (WeakCacheEntry) list.get(index);
            // Walks past larger entries to keep the sizes descending. The first entry that is not
            // larger is either the same bitmap, replaced in place, or the insertion point.
            // Example: sizes [300, 200, 100] with a new 200 for another bitmap give [300, new 200,
            // old 200, 100].
            if (size < existing.size) {
                index++;
                continue;
            }
            if (existing.identityHashCode == identityHashCode && existing.bitmap.get() == bitmap) {
                list.set(index, entry);
            } else {
                list.add(index, entry);
            }
            break;
        }
        // Counts puts; the check reads the old value, so the eleventh put after a trim runs
        // trimCache, which resets the counter.
        if (this.position++ >= 10) {
            trimCache();
        }
    }

    @Override
    public AnimVector evaluateB(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        // Applies the same null checks and delegation as evaluateA.
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return ((FloatSpecAdapter) this.payload).evaluateB(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Decodes the same way as readVarLong, on the kind-13 ByteScratch; a zero lead byte again
     * returns Long.MIN_VALUE.
     */
    public long readVarLongFromStream(PeekableInput input) throws IOException {
        ByteScratch scratch = (ByteScratch) this.payload;
        input.peekFully(scratch.data, 0, 1, false);
        int firstByte = scratch.data[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;
        input.peekFully(scratch.data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (scratch.data[i + 1] & 0xff) + (value << 8);
        }
        this.position += extraBytes + 1;
        return value;
    }

    @Override
    public Object then(Task task) {
        // Only a successful task yields an event: its result and the cached bytes are combined
        // with the stored code, dispatched, and TRUE is returned. A failed task returns FALSE and
        // dispatches nothing.
        if (task.isSuccessful()) {
            int code = this.position;
            ValueSource source = (CachedValueSource) this.payload;
            TaskOutput result = (TaskOutput) task.getResult();
            byte[] bytes = ((BytesHolder) source.get()).getBytes();
            TaskEvent event = new TaskEvent(result, bytes);
            event.code = code;
            event.dispatch();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Kind 3 shows only the first position chars; the rest of the array is spare
                // capacity.
                return new String((char[]) this.payload, 0, this.position);
            case 14: {
                IntList compatibleBrands = (IntList) this.payload;
                // Kind 14 renders the major brand and each compatible brand as four-character
                // codes, presizing the builder from those strings.
                ArrayList<String> arrayList = new ArrayList<>(compatibleBrands.size);
                for (int i = 0; i < compatibleBrands.size; i++) {
                    arrayList.add(FourCc.format(compatibleBrands.get(i)));
                }
                String strA = FourCc.format(this.position);
                String string = arrayList.toString();
                int capacity = SizeUtil.total(strA.length() + 37, 1, string);
                StringBuilder sb = new StringBuilder(capacity);
                sb.append("UnsupportedBrands{major=");
                sb.append(strA);
                sb.append(", compatible=");
                sb.append(string);
                sb.append("}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public long getTotalDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Applies the same null checks as evaluateA; the vectors do not affect the result, which
        // is position milliseconds in nanoseconds.
        initialValue.getClass();
        targetValue.getClass();
        initialVelocity.getClass();
        return this.position * 1000000L;
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 16 ignores the error, and other kinds report it with the tag shown.
        switch (this.kind) {
            case 16:
                break;
            default:
                zzt.zzh().d("BufferingUrlPinger.attributionReportingManager", error);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            // Kind 16 turns position into an event name and records it, with the current time, on
            // the adapter's target log.
            case 16: {
                String name = EventNames.nameOf(this.position);
                long currentTimeMillis = zzt.zzk().currentTimeMillis();
                ((EventLog) ((FloatSpecAdapter) this.payload).target).record(currentTimeMillis, name);
                return;
            }
            default: {
                // Other kinds treat the result as a URL. Unless the config is log-only, the URL is
                // sent with the config's version info and the listener holder. In log-only mode a
                // PingEvent with the ad unit, code, URL and time is queued on the logger's runner
                // instead.
                AdRequestSender context = (AdRequestSender) this.payload;
                String url = (String) result;
                int code = this.position;
                AdRequestConfig config = context.config;
                if (!config.logOnly) {
                    SignalSender pinger = context.signalSender;
                    ListenerHolder tracker = context.listenerHolder;
                    pinger.send(url, config.versionInfo, tracker, null);
                } else {
                    EventLogger reporter = context.eventLogger;
                    String adUnitId = context.adUnit.adUnitId;
                    PingEvent report = new PingEvent(adUnitId, code, url, zzt.zzk().currentTimeMillis());
                    TaskRunner runner = reporter.runner;
                    runner.run(new DeferredTask(runner, false, report, 21));
                }
                return;
            }
        }
    }

    /** Hashes every six-word shingle of the lowercased lines and returns the kept hashes as Base64. */
    public String computeHashBase64(ArrayList neighborhoodText) {
        // Lowercases with Locale.US so results do not depend on the device locale; joining on
        // newlines lets any newline inside an item split it into extra lines below.
        StringBuilder sb = new StringBuilder();
        int size = neighborhoodText.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) neighborhoodText.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] strArrSplit = sb.toString().split("\n");
        String result = "";
        if (strArrSplit.length == 0) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        int capacity = this.position;
        // The queue's initial size and the capacity passed to each RollingHash.offer both come
        // from position, set by the kind-15 constructor.
        PriorityQueue priorityQueue = new PriorityQueue<>(capacity, new HashComparator(11));
        for (int i2 = 0; i2 < strArrSplit.length; i2++) {
            String[] columnName = TextTokens.split(strArrSplit[i2], false);
            int size2 = columnName.length;
            if (size2 != 0) {
                // Lines of six or more words hash each six-word window, while shorter lines are
                // hashed whole as one shingle. Example: eight words give windows starting at 0, 1
                // and 2.
                if (size2 >= 6) {
                    long longValue = RollingHash.compute(columnName, 6);
                    RollingHash.offer(capacity, longValue, RollingHash.join(columnName, 0, 6), 6, priorityQueue);
                    for (int i4 = 1; i4 < columnName.length - 5; i4++) {
                        int removedHash = TextTokens.hash(columnName[i4 - 1]);
                        int addedHash = TextTokens.hash(columnName[i4 + 5]);
                        String strO2 = RollingHash.join(columnName, i4, 6);
                        // jQ scales the outgoing word's hash before it is taken out of the running
                        // value.
                        long jQ = RollingHash.power(5, 16785407L);
                        // Slides the window: drops the first word's hash and appends the next word's.
                        long shifted = (longValue + 1073807359L
                                - (removedHash + 2147483647L) % 1073807359L * jQ % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        // Adding the modulus before subtracting keeps the value non-negative,
                        // because the subtracted term is already reduced below it; the incoming
                        // word's hash is then added and reduced again.
                        longValue = ((addedHash + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        RollingHash.offer(capacity, longValue, strO2, columnName.length, priorityQueue);
                    }
                } else {
                    RollingHash.offer(capacity, RollingHash.compute(columnName, size2),
                            RollingHash.join(columnName, 0, size2), size2, priorityQueue);
                }
            }
        }
        // PriorityQueue iteration follows heap order, not sorted order, and the hashes are written
        // in that order.
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            HashEntry entry = (HashEntry) it.next();
            try {
                // A write failure logs and stops writing further hashes; the streams are still
                // closed and whatever was written is returned.
                base64OutputStream.write(((HashEncoder) this.payload).encode(entry.value));
            } catch (IOException e) {
                int unused = zze.zza;
                zzo.zzg("Error while writing hash to byteStream", e);
                break;
            }
        }
        try {
            // Closing flushes the final Base64 block into the byte stream, so it must come before
            // the bytes are read below.
            base64OutputStream.close();
        } catch (IOException e2) {
            int unused = zze.zza;
            zzo.zzg("HashManager: Unable to convert to Base64.", e2);
        }
        try {
            byteArrayOutputStream.close();
            // If this fails, result stays the empty string it was initialized with.
            result = byteArrayOutputStream.toString();
        } catch (IOException e3) {
            int unused = zze.zza;
            zzo.zzg("HashManager: Unable to convert to Base64.", e3);
        } catch (Throwable th) {
            throw th;
        }
        return result;
    }
}
