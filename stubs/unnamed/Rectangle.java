// Stand-in for AndEngine GLES1's Rectangle: a plain coloured box.
package unnamed;

public class Rectangle extends Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setWidth(float pWidth) {
		this.mWidth = pWidth;
	}
}
