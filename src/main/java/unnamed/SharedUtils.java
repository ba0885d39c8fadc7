package unnamed;

import android.util.Log;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Stream and event helpers shared by several holders. */
public final class SharedUtils {
    /** A state flow that starts at the given state. */
    public static kotlinx.coroutines.flow.MutableStateFlow<Object> newStateFlow(Object initial) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }

    /** Drops each 0x00 that follows a 0xFF in the next length bytes (ID3 unsynchronization); the new length. */
    public static int removeUnsynchronization(int length, ParsableByteArray data) {
        byte[] bytes = data.getData();
        int start = data.getPosition();
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, length - (i - start) - 2);
                length--;
            }
        }
        return length;
    }

    /** Whether the ID3 frames from the position on have sizes that fit the tag; the position is kept. */
    public static boolean validateFrames(ParsableByteArray data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSizeHack) {
        int start = data.getPosition();
        try {
            while (data.bytesLeft() >= frameHeaderSize) {
                int id = majorVersion >= 3 ? data.readInt() : data.readUnsignedInt24();
                long size = majorVersion >= 3 ? data.readUnsignedInt() : data.readUnsignedInt24();
                int flags = majorVersion >= 3 ? data.readUnsignedShort() : 0;
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedIntFrameSizeHack) {
                    if ((size & 0x808080L) != 0) {
                        return false;
                    }
                    size = synchSafe(size);
                }
                int minimum = 0;
                if (majorVersion == 4) {
                    minimum = ((flags & 0x40) != 0 ? 1 : 0) + ((flags & 0x01) != 0 ? 4 : 0);
                } else if (majorVersion == 3) {
                    minimum = ((flags & 0x20) != 0 ? 1 : 0) + ((flags & 0x80) != 0 ? 4 : 0);
                }
                if (size < minimum || data.bytesLeft() < size) {
                    return false;
                }
                data.skipBytes((int) size);
            }
            return true;
        } finally {
            data.setPosition(start);
        }
    }

    private static long synchSafe(long size) {
        return (size & 0xFF) | ((size >> 8 & 0xFF) << 7) | ((size >> 16 & 0xFF) << 14) | ((size >> 24 & 0xFF) << 21);
    }

    /** Decodes the ID3 frame at the position: text frames as text, the rest as binary; null for skipped ones. */
    public static Id3Frame decodeFrame(int majorVersion, ParsableByteArray data, boolean unsignedIntFrameSizeHack, Id3Decoder.FramePredicate predicate) {
        int id0 = data.readUnsignedByte();
        int id1 = data.readUnsignedByte();
        int id2 = data.readUnsignedByte();
        int id3 = majorVersion >= 3 ? data.readUnsignedByte() : 0;
        int size = majorVersion == 2 ? data.readUnsignedInt24() : data.readUnsignedIntToInt();
        if (majorVersion == 4 && !unsignedIntFrameSizeHack) {
            size = (int) synchSafe(size);
        }
        int flags = majorVersion >= 3 ? data.readUnsignedShort() : 0;
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            data.setPosition(data.limit());
            return null;
        }
        int next = data.getPosition() + size;
        if (next > data.limit()) {
            com.google.android.exoplayer2.util.Log.w("Id3Decoder", "Frame size exceeds remaining tag data");
            data.setPosition(data.limit());
            return null;
        }
        if (predicate != null && !predicate.evaluate(majorVersion, id0, id1, id2, id3)) {
            data.setPosition(next);
            return null;
        }
        boolean v3 = majorVersion == 3;
        boolean v4 = majorVersion == 4;
        boolean compressed = v3 ? (flags & 0x80) != 0 : v4 && (flags & 0x08) != 0;
        boolean encrypted = v3 ? (flags & 0x40) != 0 : v4 && (flags & 0x04) != 0;
        boolean grouped = v3 ? (flags & 0x20) != 0 : v4 && (flags & 0x40) != 0;
        boolean unsynchronized = v4 && (flags & 0x02) != 0;
        boolean hasDataLength = compressed && v3 || v4 && (flags & 0x01) != 0;
        if (compressed || encrypted) {
            data.setPosition(next);
            return null;
        }
        if (grouped) {
            size--;
            data.skipBytes(1);
        }
        if (hasDataLength) {
            size -= 4;
            data.skipBytes(4);
        }
        if (unsynchronized) {
            size = removeUnsynchronization(size, data);
        }
        String id = majorVersion == 2
                ? String.format(java.util.Locale.US, "%c%c%c", id0, id1, id2)
                : String.format(java.util.Locale.US, "%c%c%c%c", id0, id1, id2, id3);
        byte[] body = new byte[Math.max(size, 0)];
        data.readBytes(body, 0, body.length);
        data.setPosition(next);
        if (id.charAt(0) == 'T' && !id.equals("TXXX") && body.length >= 1) {
            java.nio.charset.Charset charset = body[0] == 1 ? java.nio.charset.StandardCharsets.UTF_16
                    : body[0] == 2 ? java.nio.charset.StandardCharsets.UTF_16BE
                    : body[0] == 3 ? java.nio.charset.StandardCharsets.UTF_8 : java.nio.charset.StandardCharsets.ISO_8859_1;
            String text = new String(body, 1, body.length - 1, charset).replaceAll("\\u0000+$", "");
            return new TextInformationFrame(id, null, java.util.Collections.singletonList(text));
        }
        return new BinaryFrame(id, body);
    }

    public static String readFully(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }

    public static void dispatchToAll(long time, EventData data, EventHandler[] handlers) {
        for (EventHandler handler : handlers) {
            handler.sendMessageAtTime(handler.obtainMessage(handler.kind, data), time);
        }
    }
}
