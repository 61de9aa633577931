package unnamed;

import com.welmelor.windCaptain.InkFogSprite;

public final class InkFogUpdateHandler implements UpdateHandler {

	public InkFogUpdateHandler(InkFogSprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!sprite.isVisible()) {
			return;
		}
		
		// check wind collision: the wind blows ink and fog aside
		if (sprite.mWind.isVisible() && sprite.collidesWith(sprite.mWind)) {
			sprite.applyForce(sprite.mWind.getDirection());
			// The wind is used up on its first hit, so one gust moves one sprite.
			sprite.mWind.setVisible(false);
		}
		
		// end of a blow: gone once it is blown off the screen
		if (sprite.mIsBlewAway && sprite.mMoveModifier != null && sprite.mMoveModifier.isFinished()) {
			// Cleared first so the off-screen test runs once per blow; a sprite still on screen
			// stays visible.
			sprite.mIsBlewAway = false;
			if (sprite.getX() >= 800 || sprite.getX() + sprite.getWidth() <= 0
					|| sprite.getY() >= 480 || sprite.getY() + sprite.getHeight() <= 0) {
				sprite.setVisible(false);
			}
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private InkFogSprite sprite;
}
