// Stand-in for AndEngine GLES1's SoundManager (Engine.getSoundManager()): the master volume of the sounds
// it made (SoundFactory), starting at 1.
package unnamed;

public class SoundManager {
	private float mMasterVolume = 1.0f;

	public SoundManager() {
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(float masterVolume) {
		this.mMasterVolume = masterVolume;
	}
}
