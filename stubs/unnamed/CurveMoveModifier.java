// Stand-in for AndEngine GLES1's CubicBezierMoveModifier: moves its entity along the cubic Bezier curve
// from the start point to the end point through two control points, paced by an ease function.
package unnamed;

public class CurveMoveModifier extends Modifier {
	private final float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;
	private final Easing mEasing;

	public CurveMoveModifier(float pDuration, float pX1, float pY1, float pX2, float pY2, float pX3, float pY3, float pX4, float pY4,
			Easing pEasing) {
		super(pDuration);
		this.mX1 = pX1;
		this.mY1 = pY1;
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mX3 = pX3;
		this.mY3 = pY3;
		this.mX4 = pX4;
		this.mY4 = pY4;
		this.mEasing = pEasing;
	}

	@Override
	protected void onSetValue(Entity pEntity, float pPercentage) {
		float t = this.mEasing.getPercentage(pPercentage, 1);
		float u = 1 - t;
		float a = u * u * u;
		float b = 3 * u * u * t;
		float c = 3 * u * t * t;
		float d = t * t * t;
		pEntity.setPosition(a * this.mX1 + b * this.mX2 + c * this.mX3 + d * this.mX4, a * this.mY1 + b * this.mY2 + c * this.mY3 + d * this.mY4);
	}
}
