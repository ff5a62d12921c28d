/*
 * Generates random UUIDs by XOR-ing a per-process random UUID with output from a 48-bit linear
 * congruential generator that is seeded from SecureRandom.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomIdGenerator {
    public static final RandomIdGenerator INSTANCE;

    public final AtomicLong seed;
    public final UUID nodeId;

    static {
        // Disk reads are allowed only while the instance is built, and the earlier policy is
        // restored in finally even if construction throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            INSTANCE = new RandomIdGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public RandomIdGenerator(UUID nodeId, long seed) {
        this.nodeId = nodeId;
        // Scrambles the seed the same way java.util.Random does: XOR with 0x5DEECE66D, keeping
        // only the low 48 bits.
        this.seed = new AtomicLong((seed ^ 0x5deece66dL) & 0xFFFFFFFFFFFFL);
    }

    public final long nextLong2() {
        AtomicLong atomicLong;
        long oldSeed;
        long nextSeed1;
        long nextSeed2;
        do {
            // Advances the seed twice per call using the java.util.Random multiplier and
            // increment. compareAndSet retries when another thread has moved the seed, so each
            // pair of states is handed out once.
            nextSeed2 = (oldSeed = (atomicLong = this.seed).get()) * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
            nextSeed1 = nextSeed2 * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
        } while (!atomicLong.compareAndSet(oldSeed, nextSeed1));
        // The top 32 bits of the first step form the high half and those of the second step the
        // low half. The int cast sign-extends the low half, so a negative low half subtracts one
        // from the high half.
        return ((long) (int) (nextSeed2 >>> 16) << 32) + (int) (nextSeed1 >>> 16);
    }

    public final UUID nextUuid() {
        // Clears bits 12 to 15 of the high word, and the shift by 2 clears the top two bits of the
        // low word, before both words are XOR-ed with the node id.
        long rand1 = nextLong2() & ~0xf000L;
        long rand2 = nextLong2() >>> 2;
        return new UUID(rand1 ^ this.nodeId.getMostSignificantBits(), rand2 ^ this.nodeId.getLeastSignificantBits());
    }
}
