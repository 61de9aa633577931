// Stand-in for AndEngine GLES1's TiledTextureRegion: a TextureRegion cut into columns x rows equal tiles,
// with a current tile (tiled and animated sprites show it).
package unnamed;

public class TiledTextureRegion extends TextureRegion {
	private final int mColumns;
	private final int mRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(Texture texture, int x, int y, int width, int height, int columns, int rows) {
		super(texture, x, y, width, height);
		this.mColumns = columns;
		this.mRows = rows;
	}

	public int getTileWidth() {
		return this.getWidth() / this.mColumns;
	}

	public int getTileHeight() {
		return this.getHeight() / this.mRows;
	}

	public int getTileCount() {
		return this.mColumns * this.mRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int tileIndex) {
		// Any index is kept here, while AndEngine ignores an index at or past the tile count.
		this.mCurrentTileIndex = tileIndex;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight(), this.mColumns, this.mRows);
		copy.setFlippedHorizontal(this.isFlippedHorizontal());
		copy.setCurrentTileIndex(this.mCurrentTileIndex);
		return copy;
	}
}
