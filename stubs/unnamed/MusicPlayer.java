// Stand-in for the android.media.MediaPlayer that AndEngine's Music holds (Music.mMediaPlayer): Android's
// player cannot play in this host, so this one only keeps its state: playing or not, looping, position (ms).
// No clock runs here: the position moves only by seekTo.
package unnamed;

public final class MusicPlayer {
	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;

	public void start() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void seekTo(int position) {
		this.mPosition = position;
	}

	public int getCurrentPosition() {
		return this.mPosition;
	}

	public void setLooping(boolean looping) {
		this.mLooping = looping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}
}
