/*
 * Animated sprite at a given position with a tiled texture. It adds no behaviour of its own.
 */
package unnamed;

public final class HintButton extends AnimatedSprite {

	public HintButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
}
