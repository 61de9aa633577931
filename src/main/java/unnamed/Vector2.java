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
	
	public final Vector2 normalized()
	{
        double magnitude = Math.sqrt((x * x) + (y * y));
        float v1 = (float) (x / magnitude);
        float v2 = (float) (y / magnitude);
        return new Vector2(v1, v2);
	}
}
