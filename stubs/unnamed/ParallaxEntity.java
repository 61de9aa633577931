// Stand-in for AndEngine GLES1's ParallaxBackground.ParallaxEntity: one layer of a parallax background, an entity that
// scrolls by its factor times the background's parallax value.
package unnamed;

public class ParallaxEntity {
	private final float mParallaxFactor;
	private final Entity mEntity;

	public ParallaxEntity(float pParallaxFactor, Entity pEntity) {
		this.mParallaxFactor = pParallaxFactor;
		this.mEntity = pEntity;
	}
}
