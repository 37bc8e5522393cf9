/*
 * Creates threads named ExoPlayer:AudioTrackReleaseThread for the given tasks, without starting
 * them.
 */
package app.audio;

import java.util.concurrent.ThreadFactory;

public final class AudioTrackReleaseThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
	}
}
