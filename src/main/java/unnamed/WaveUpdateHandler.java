package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Wave;

public final class WaveUpdateHandler implements UpdateHandler {

	public WaveUpdateHandler(Wave wave) {
		this.wave = wave;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// hide when the move (or the blow) is finished
		if (wave.isVisible() && wave.mMoveModifier != null && wave.mMoveModifier.isFinished()) {
			wave.setVisible(false);
			// Clearing the flag lets the hidden wave be blown away and hit again when it is
			// reused.
			wave.mIsBlewAway = false;
		}
		
		if (wave.isVisible() && !wave.mIsBlewAway) {
			// the wind breaks the wave: it is carried off and does no more harm
			if (wave.mWind.isVisible() && wave.collidesWith(wave.mWind)) {
				Vector2 dir = wave.mWind.getDirection();
				wave.mIsBlewAway = true;
				// Wind direction scaled 200 on x but only 40 on y, over 0.5 s; e.g. dir (1,0)
				// moves it 200 right.
				wave.moveTo(wave.mX + dir.x * 200f, wave.mY + dir.y * 40f, 0.5f);
				wave.mWind.setVisible(false);
				// Skips the player check this frame; mIsBlewAway keeps the wave harmless
				// afterwards.
				return;
			}
			
			// check player collision
			if (wave.collidesWith(wave.mPlayerShip.getCollisionArea())) {
				Log.i("Wave", "hit player ship");
				wave.mPlayerShip.calculateDamage(wave.mParam.mDamage);
				// Hidden after one hit, so each showing of a wave damages at most once.
				wave.setVisible(false);
			}
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private Wave wave;
}
