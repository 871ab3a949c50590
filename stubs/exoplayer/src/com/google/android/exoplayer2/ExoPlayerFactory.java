// Stand-in: ExoPlayerFactory was removed from ExoPlayer after 2.11, and the served 2.14.2 lacks it. This one class
// keeps the app's call and hands on to SimpleExoPlayer.Builder of the real library.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
