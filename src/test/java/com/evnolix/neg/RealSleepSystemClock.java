package com.evnolix.neg;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock with a real SystemClock.sleep: its own sleep only moves the fake clock, which turns
 * the banner's sleeping rotation thread (AdView) into a loop that floods the main looper.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            // Blocks the calling thread in real time, so a loop that sleeps between steps waits
            // instead of spinning.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the sleeping loop can see it and stop;
            // SystemClock.sleep itself never throws.
            Thread.currentThread().interrupt();
        }
    }

    @Resetter
    public static void reset() {
        // Keeps the stock reset of the fake clock between tests.
        ShadowPausedSystemClock.reset();
    }
}
