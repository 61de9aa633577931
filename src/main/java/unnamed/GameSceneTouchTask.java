/*
 * Runnable that passes a touch event captured at construction to the game scene's touch handler
 * when it runs, so the event can be handled later.
 */
package unnamed;

import com.welmelor.windCaptain.scene.GameScene;

public final class GameSceneTouchTask implements Runnable {
	
	public GameSceneTouchTask(GameScene scene, final TouchEvent touchEvent) {
		this.scene = scene;
		this.touchEvent = touchEvent;
	}

	@Override
	public void run() {
		
		scene.sceneTouchEvent(touchEvent);		
	}

	private GameScene scene;
	private final TouchEvent touchEvent;
}
