// Stand-in for AndEngine GLES1's MusicManager (Engine.getMusicManager()): the master volume of the music
// it made (MusicFactory), starting at 1.
package unnamed;

public class MusicManager {
	private float mMasterVolume = 1.0f;

	public MusicManager() {
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(float masterVolume) {
		this.mMasterVolume = masterVolume;
	}
}
