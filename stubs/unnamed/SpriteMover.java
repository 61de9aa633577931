// Stand-in for AndEngine GLES1's MoveModifier under the name ObjectControlSystem uses (looping with setLooping).
package unnamed;

public class SpriteMover extends MoveModifier {
	public SpriteMover(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
	}
}
