/*
 * Robolectric tests for the audio recorder component. They start and stop recordings and inspect
 * the ShadowMediaRecorder of its recorder field to check the state, audio source, output path, and
 * the format and encoder chosen from the file extension.
 */
package com.e4a.runtime.components.impl.android.n24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class u5f55u97f3u5668Test {

    @Test
    public void recordsFromChosenSourceIntoPathUntilStopped() {
        u5f55u97f3u5668Impl r = new u5f55u97f3u5668Impl(TestSupport.start());
        r.设置录音源(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        r.开始录音("/sdcard/a.amr");
        // The recorder field is read directly to reach the shadow of the MediaRecorder in use.
        ShadowMediaRecorder s = shadowOf(r.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, s.getState());
        assertEquals(MediaRecorder.AudioSource.VOICE_COMMUNICATION, s.getAudioSource());
        assertEquals("/sdcard/a.amr", s.getOutputPath());
        r.停止录音();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, s.getState());
        // Stopping releases the recorder and clears the field.
        assertNull(r.recorder);
        r.停止录音(); // stopping again does nothing
    }

    @Test
    public void formatFollowsExtensionAndNewRecordingReleasesTheOld() {
        u5f55u97f3u5668Impl r = new u5f55u97f3u5668Impl(TestSupport.start());
        r.开始录音("/sdcard/a.M4A");
        ShadowMediaRecorder first = shadowOf(r.recorder);
        // The extension is matched regardless of case: .M4A gives MPEG-4 with AAC, and without
        // 设置录音源 the source is the microphone.
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, first.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, first.getAudioEncoder());
        assertEquals(MediaRecorder.AudioSource.MIC, first.getAudioSource());
        r.开始录音("/sdcard/b.3gp");
        // Starting a new recording releases the previous recorder before the new one takes its
        // place.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, first.getState());
        assertEquals(MediaRecorder.OutputFormat.THREE_GPP, shadowOf(r.recorder).getOutputFormat());
        r.开始录音("/sdcard/c.amr");
        assertEquals(MediaRecorder.OutputFormat.AMR_NB, shadowOf(r.recorder).getOutputFormat());
    }
}
