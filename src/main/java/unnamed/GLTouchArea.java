package unnamed;

import javax.microedition.khronos.opengles.GL;

public interface GLTouchArea extends TouchArea
{
	public abstract boolean isContextValid();

	public abstract GL getGL();

	public abstract Object getRenderTarget();
}
