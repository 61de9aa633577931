package unnamed;

import com.welmelor.windCaptain.Wind;

public final class WindUpdateHandler implements UpdateHandler {

	public WindUpdateHandler(Wind wind) {
		this.wind = wind;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// the gust is spent when its move is finished
		if (wind.isVisible() && wind.mMoveModifier != null && wind.mMoveModifier.isFinished()) {
			// Hiding ends the gust; WaveUpdateHandler only reacts to a visible wind.
			wind.setVisible(false);
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private Wind wind;
}
