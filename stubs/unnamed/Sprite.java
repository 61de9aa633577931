// Stand-in for AndEngine GLES1's Sprite: an entity showing a texture region, sized by it
// (by one tile for a TiledTextureRegion). A horizontal flip flips the region, so flipped sprites get their own copy.
package unnamed;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;
	private boolean mFlippedVertical;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
		if (pTextureRegion instanceof TiledTextureRegion) {
			this.mWidth = ((TiledTextureRegion) pTextureRegion).getTileWidth();
			this.mHeight = ((TiledTextureRegion) pTextureRegion).getTileHeight();
		} else {
			this.mWidth = pTextureRegion.getWidth();
			this.mHeight = pTextureRegion.getHeight();
		}
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		this.mTextureRegion.setFlippedHorizontal(pFlippedHorizontal);
	}

	public void setFlippedVertical(boolean pFlippedVertical) {
		this.mFlippedVertical = pFlippedVertical;
	}
}
