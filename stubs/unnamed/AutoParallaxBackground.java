// Stand-in for AndEngine GLES1's AutoParallaxBackground: a coloured background with layers (ParallaxEntity) that scroll
// by their factor times a parallax value, which grows by pParallaxChangePerSecond every second.
package unnamed;

import java.util.ArrayList;

public class AutoParallaxBackground extends ColorBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private final float mParallaxChangePerSecond;
	private float mParallaxValue;

	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
