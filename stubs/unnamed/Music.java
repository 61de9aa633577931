// Stand-in for AndEngine GLES1's Music: a music asset played through its player (mMediaPlayer), with a
// volume; what is heard is the volume times its MusicManager's master volume (getActualVolume).
package unnamed;

public class Music {
	public final MusicPlayer mMediaPlayer = new MusicPlayer();
	private final MusicManager mMusicManager;
	private float mVolume = 1.0f;

	Music(MusicManager musicManager) {
		this.mMusicManager = musicManager;
	}

	public boolean isPlaying() {
		return this.mMediaPlayer.isPlaying();
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(float volume) {
		this.mVolume = volume;
	}

	public float getActualVolume() {
		return this.mVolume * this.mMusicManager.getMasterVolume();
	}
}
