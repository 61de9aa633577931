// Stand-in for AndEngine GLES1's Line: a coloured line (of a width) from (x1, y1) to (x2, y2); its box spans the two ends.
package unnamed;

public class Line extends Entity {
	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth) {
		// pLineWidth is dropped here, while AndEngine's Line keeps it as its drawn width.
		super(pX1, pY1);
		this.mWidth = pX2 - pX1;
		this.mHeight = pY2 - pY1;
	}
}
