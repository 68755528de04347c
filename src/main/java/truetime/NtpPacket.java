/*
 * Holds the last accepted NTP result together with the byte helpers that build and parse 48-byte
 * NTP packets. TrueTime writes the request timestamp with writeTimestamp, reads reply fields with
 * readUInt32 and readTimestamp, and then passes an eight-slot sample to storeSample. The atomic
 * fields are what TrueTime.now reads. isSynced reports only the initialized flag.
 */
package truetime;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * TrueTime's current state. Contains all related information.
 */
public class NtpPacket {

    public AtomicLong elapsedAtSync = new AtomicLong();
    public AtomicLong ntpTimeMs = new AtomicLong();

    public AtomicBoolean initialized = new AtomicBoolean(false);

    public boolean isSynced() {
        return initialized.get();
    }

    public void storeSample(long[] sample) {
        // Standard offset ((T2-T1)+(T3-T4))/2. For example, T1=1000, T2=1060, T3=1062 and T4=1010
        // give (60+52)/2 = 56, so 1066 is stored.
        long clockOffsetMs = ((sample[1] - sample[0]) + (sample[2] - sample[3])) / 2;

        this.ntpTimeMs.set(sample[3] + clockOffsetMs);
        this.elapsedAtSync.set(sample[7]);
    }

    public final long readUInt32(final byte[] buffer, final int pointer) {
        // Masking with 0xFF prevents sign extension, so byte 0xFF reads as 255 rather than -1. The
        // four bytes are then combined in big-endian order.
        final int b1 = buffer[pointer] & 0xFF;
        final int b2 = buffer[pointer + 1] & 0xFF;
        final int b3 = buffer[pointer + 2] & 0xFF;
        final int b4 = buffer[pointer + 3] & 0xFF;

        final long l1 = (long) b1 << 24;
        final long l2 = (long) b2 << 16;
        final long l3 = (long) b3 << 8;
        final long l4 = (long) b4;

        return l1 + l2 + l3 + l4;
    }

    public final long readTimestamp(final byte[] buffer, int pointer) {
        final long seconds = readUInt32(buffer, pointer);
        // The fraction is in units of 1/2^32 second. For example, 0x80000000 adds 500 ms.
        final long fraction = readUInt32(buffer, pointer + 4);
        // NTP seconds count from 1900, Java time from 1970
        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    public final void writeTimestamp(final byte[] buffer, final int pointer, final long time) {
        long seconds = time / 1000L;
        seconds += 2208988800L;

        buffer[pointer] = (byte) (seconds >> 24);
        buffer[pointer + 1] = (byte) (seconds >> 16);
        buffer[pointer + 2] = (byte) (seconds >> 8);
        buffer[pointer + 3] = (byte) (seconds >> 0);

        // For example, time%1000 = 500 gives 0x80000000, which writes bytes 0x80, 0, 0.
        long fraction = ((time % 1000) * 0x100000000L) / 1000;
        buffer[pointer + 4] = (byte) (fraction >> 24);
        buffer[pointer + 5] = (byte) (fraction >> 16);
        buffer[pointer + 6] = (byte) (fraction >> 8);

        // Random value in the last octet of the fraction
        buffer[pointer + 7] = (byte) (Math.random() * 255.0);
    }

}
