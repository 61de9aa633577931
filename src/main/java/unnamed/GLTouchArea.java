/*
 * Touch area that also exposes a GL handle, a render target and whether its context is valid.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL;

public interface GLTouchArea extends TouchArea
{
	public boolean isContextValid();

	public GL getGL();

	public Object getRenderTarget();
}
