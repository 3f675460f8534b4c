package com.dorreno.yxq.presentation.detail;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's AudioTrack counts every written frame as played at once, so an episode would end
 * as soon as it has loaded. This one plays written frames at the track's sample rate on
 * Robolectric's clock while playing, so an episode lasts its length, as on a device.
 */
@Implements(AudioTrack.class)
public class PlayingAudioTrack extends ShadowAudioTrack {
    @RealObject
    AudioTrack track;
    private long playedMs;
    private long playingSince = -1;

    @Override
    @Implementation
    protected void play() {
        super.play();
        if (playingSince < 0) playingSince = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        if (playingSince >= 0) playedMs += SystemClock.uptimeMillis() - playingSince;
        playingSince = -1;
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        playedMs = 0;
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long ms = playedMs + (playingSince >= 0 ? SystemClock.uptimeMillis() - playingSince : 0);
        return (int) Math.min(super.getPlaybackHeadPosition(), ms * track.getSampleRate() / 1000);
    }
}
