/*
 * Mutable 2D float vector that can report its squared length and return a normalized copy.
 */
package unnamed;

public final class Vector2
{
	public float x;
	public float y;

	public Vector2()
	{
		this.x = 0.0f;
		this.y = 0.0f;
	}

	public Vector2(final float pX, final float pY)
	{
		this.x = pX;
		this.y = pY;
	}

	public final double lengthSquared()
	{
		return (this.x * this.x) + (this.y * this.y);
	}
	
	/**
	 * Returns a new unit vector; for example, (3, 4) becomes (0.6, 0.8). A zero vector gives NaN
	 * components because its magnitude is zero.
	 */
	public final Vector2 normalized()
	{
        double magnitude = Math.sqrt((x * x) + (y * y));
        return new Vector2((float) (x / magnitude), (float) (y / magnitude));
	}
}
