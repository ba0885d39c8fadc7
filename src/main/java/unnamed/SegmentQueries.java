package unnamed;

import java.util.HashMap;
import java.util.List;

/** Reads a segment's window out of the ring buffers, and turns samples into rows. */
public final class SegmentQueries {

    public static final Logger2 log = new Logger2("SegmentQueries");

    private SegmentQueries() {
    }

    /** Motions recorded from from to to (uptime, both included), counted up to amount. */
    public static int countMotions(RingBuffer buffer, long from, long to, int amount) {
        int count = 0;
        int index = buffer.index;
        for (int left = buffer.data.length; index != -1 && left > 0 && count < amount; left--) {
            MotionSample sample = (MotionSample) buffer.data[index];
            long time;
            synchronized (sample) {
                if (sample.actionCode == 0) {
                    break;
                }
                time = sample.timestamp;
            }
            if (time < from) {
                break;
            }
            if (time <= to) {
                count++;
            }
            index = index == 0 ? buffer.data.length - 1 : index - 1;
        }
        return count;
    }

    /**
     * Keeps, for the sample's pointer, the last sample of its action type (latest) and how many
     * of them the walk met (counts), and gives back the walk's count.
     */
    public static int addMotion(HashMap latest, HashMap counts, MotionSample sample, List motions, int count, boolean move) {
        latest.put(sample.pointerId, sample);
        Integer seen = (Integer) counts.get(sample.pointerId);
        counts.put(sample.pointerId, seen == null ? 1 : seen + 1);
        return count;
    }

    /** Rows of the samples, oldest first (the samples come newest first). */
    public static void toRows(List<? extends BufferSample> samples, List rows) {
        for (int i = samples.size() - 1; i >= 0; i--) {
            rows.add(samples.get(i).toRow());
        }
    }

    /** Rows of the samples in from..to (uptime, both included), oldest first, at most max (0: all). */
    public static void querySensor(RingBuffer buffer, List rows, long from, long to, int max) {
        if (buffer == null || buffer.index == -1) {
            return;
        }
        int index = buffer.index;
        int taken = 0;
        for (int left = buffer.data.length; left > 0 && (max == 0 || taken < max); left--) {
            BufferSample sample = (BufferSample) buffer.data[index];
            Double[] row;
            synchronized (sample) {
                row = sample.timestamp == 0 ? null : sample.toRow();
            }
            if (row == null || row[0] < from) {
                break;
            }
            if (row[0] <= to) {
                rows.add(0, row);
                taken++;
            }
            index = index == 0 ? buffer.data.length - 1 : index - 1;
        }
    }

    /** Makes event and down times relative to start. */
    public static void shiftEventTimes(long start, List rows) {
        for (Object row : rows) {
            ((Double[]) row)[0] -= start;
            ((Double[]) row)[1] -= start;
        }
    }

    /** Makes reading times relative to start. */
    public static void shiftSensorTimes(long start, List rows) {
        for (Object row : rows) {
            ((Double[]) row)[0] -= start;
        }
    }
}
