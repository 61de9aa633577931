// Stand-in for AndEngine GLES1's Sound: a sound-effect asset. Nothing is heard here; it keeps its state
// (playing, paused) and its volume; what is heard is the volume times its SoundManager's master volume
// (getActualVolume).
package unnamed;

public class Sound {
	private final SoundManager mSoundManager;
	private float mVolume = 1.0f;
	private boolean mPlaying;
	private boolean mPaused;

	Sound(SoundManager soundManager) {
		this.mSoundManager = soundManager;
	}

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	/** Pauses the sound if it plays. */
	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	/** Plays on a sound that was paused. */
	public void resume() {
		if (this.mPaused) {
			this.mPaused = false;
			this.mPlaying = true;
		}
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(float volume) {
		this.mVolume = volume;
	}

	public float getActualVolume() {
		return this.mVolume * this.mSoundManager.getMasterVolume();
	}
}
