/*
 * Runnable that detaches the given arrow from the scene it belongs to, which it reaches through
 * the arrow's parameters.
 */
package unnamed;

import com.welmelor.windCaptain.Arrow;

public final class ArrowDetachTask implements Runnable {
	
	public ArrowDetachTask(Arrow arrow) {
		this.arrow = arrow;
	}
	
	@Override
	public void run() {
		arrow.mParam.mYoScene.mScene.detachChild(arrow);
	}
	
	private Arrow arrow;

}
