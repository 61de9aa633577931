/*
 * When a mine's explosion animation finishes, this listener hides the explosion sprite, so the
 * explosion leaves the screen once it has played.
 */
package unnamed;

import com.welmelor.windCaptain.Mine;

public final class MineAnimationListener implements EntityFinishListener {

	public MineAnimationListener(Mine mine) {
		this.mine = mine;
	}
	
	@Override
	public void onFinished(AnimatedSprite pAnimatedSprite) {
		// the explosion has played out
		mine.mExplosion.setVisible(false);
	}
	
	private Mine mine;
}
