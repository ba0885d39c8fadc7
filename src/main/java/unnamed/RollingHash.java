package unnamed;

import java.util.PriorityQueue;

/** Polynomial hashes of word shingles, modulo 1073807359 with base 16785407. */
public final class RollingHash {
    private static final long MODULUS = 1073807359L;
    private static final long BASE = 16785407L;

    private RollingHash() {}

    /** The hash of the first count words, the first word weighted highest. */
    public static long compute(String[] words, int count) {
        long hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (hash * BASE % MODULUS + (TextTokens.hash(words[i]) + 2147483647L) % MODULUS) % MODULUS;
        }
        return hash;
    }

    /** base to the given power, modulo the modulus. */
    public static long power(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % MODULUS;
        }
        return result;
    }

    public static String join(String[] words, int start, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + count && i < words.length; i++) {
            if (i > start) {
                sb.append(' ');
            }
            sb.append(words[i]);
        }
        return sb.toString();
    }

    /** Keeps the capacity smallest distinct hashes: the queue's head is its largest. */
    public static void offer(int capacity, long hash, String text, int wordCount, PriorityQueue<HashEntry> queue) {
        for (HashEntry entry : queue) {
            if (entry.value == hash) {
                return;
            }
        }
        HashEntry entry = new HashEntry(hash, text, wordCount);
        if (queue.size() < capacity) {
            queue.add(entry);
        } else if (capacity > 0 && hash < queue.peek().value) {
            queue.poll();
            queue.add(entry);
        }
    }
}
