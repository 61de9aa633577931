/*
 * Title-screen toggle whose tile index holds the audio state: tile 0 means music and sound are on,
 * and tile 1 means both are off.
 */
package unnamed;

import com.welmelor.windCaptain.scene.TitleScene;

public final class TitleSoundToggleButton extends AnimatedSprite {

	public TitleSoundToggleButton(TitleScene scene, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (touchEvent.isActionUp()) {
			scene.playSound("SeClick");
			// For example, a release while on tile 0 turns music and sound off and shows tile 1;
			// the next release turns both back on and shows tile 0.
			if (getCurrentTileIndex() == 0) {
				scene.setMusicEnabled(false);
				scene.setSoundEnabled(false);
				setCurrentTileIndex(1);
			} else {
				scene.setMusicEnabled(true);
				scene.setSoundEnabled(true);
				setCurrentTileIndex( 0);
			}
		}
		return true;
	}

	private TitleScene scene;
}
