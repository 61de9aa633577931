package unnamed;

public final class ProgressBarHud extends HUD
{
	private final Rectangle bar;
	private final Rectangle leftCap;
	
	private final Line[] barSegments = new Line[4];
	
	private final float maxWidth;
	
	public ProgressBarHud(final BaseCamera camera, final float x, final float y, final float width, final float height)
	{
		super.setCamera(camera);

		float startX = x;
		float startY = y;

		this.leftCap = new Rectangle(startX, startY, width, height);

		barSegments[0] = new Line(startX, startY, width + startX, startY, 5);
	    barSegments[1] = new Line(width + startX, startY, width + startX, startY + height, 5);
	    barSegments[2] = new Line(width + startX, startY + height, startX, startY + height, 5);
	    barSegments[3] = new Line(startX, startY + height, startX, startY, 5);
	    
	    
	    this.bar = new Rectangle(startX, startY, width, height);

	    super.attachChild(this.leftCap);
	    super.attachChild(this.bar);
	    
	    
	    for (int i = 0; i < this.barSegments.length; i++)
	    {
	    	super.attachChild(barSegments[i]);
	    }
	    
	    this.maxWidth = width / 100f;
	}
	
	public final void setProgress(float progress)
	{
		this.bar.setWidth((maxWidth * progress));
	}
	
	public final void setFrontColor(float red, float green, float blue, float alpha)
	{
		this.leftCap.setColor(red, green, blue, alpha);
	}
	
	public final void setBorderColor(float red, float green, float blue, float alpha)
	{
		for (int i = 0; i < this.barSegments.length; i++)
	    {
			this.barSegments[i].setColor(red, green, blue, alpha);
	    }
	}
	
	public final void setFillColor(float red, float green, float blue, float alpha)
	{
		this.bar.setColor(red, green, blue, alpha);
	}
}
