package com.lordevan.learnlanguage;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.lordevan.learnlanguage.favoritedatabase.LearnLanguageDatabase;

import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: waiting for work that the app hands to a worker thread, a fresh
 * database for each test, and the speech engine.
 */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, as the app posts results back to it. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Moving the clock on lets the posted layout pass run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Each test has its own files, so the database singleton is built again for it. */
    static void resetDatabase() {
        if (LearnLanguageDatabase.getInstance() != null) {
            LearnLanguageDatabase.getInstance().close();
        }
        LearnLanguageDatabase.setInstance(null);
    }

    /** Robolectric's engine never reports itself ready: the test does the engine's part. */
    static void startSpeechEngine() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
