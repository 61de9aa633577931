// Stand-in for AndEngine GLES1's TiledSprite: a sprite showing one tile of a TiledTextureRegion, the region's current tile
// (sprites that change tiles apart are made on their own region copy).
package unnamed;

public class TiledSprite extends Sprite {
	public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}
}
