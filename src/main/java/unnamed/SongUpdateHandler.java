/*
 * Per-frame logic for a song projectile. The song is hidden when its move finishes. While it is
 * visible, wind contact cancels both the song and the wind. Otherwise, touching the player's ship
 * damages the ship and hides the song. The return after the wind check means a song blown away in
 * a frame never also hits the ship in that frame.
 */
package unnamed;

import android.util.Log;

import com.welmelor.windCaptain.Player;
import com.welmelor.windCaptain.Ship;
import com.welmelor.windCaptain.Song;

public final class SongUpdateHandler implements UpdateHandler {

	public SongUpdateHandler(Song song) {
		this.song = song;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// hide when the move is finished
		if (song.isVisible() && song.mMoveModifier != null && song.mMoveModifier.isFinished()) {
			song.setVisible(false);
		}
		
		if (song.isVisible()) {
			// the wind blows the song away
			if (song.mWind.isVisible() && song.collidesWith(song.mWind)) {
				song.setVisible(false);
				song.mWind.setVisible(false);
				return;
			}
			
			// check player collision
			Ship playerShip = Player.getInstance().getShip();
			// The ship comes from the Player singleton each frame, not from a field, so a new
			// player ship is picked up here.
			if (song.collidesWith(playerShip.getCollisionArea())) {
				Log.i("Song", "hit player ship");
				playerShip.calculateDamage(song.getParam().mDamage);
				song.setVisible(false);
			}
		}
	}
	
	@Override
	public void reset() {
		
	}
	
	private Song song;
}
