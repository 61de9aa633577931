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

		float startX = 10;
		float startY = y;

		this.leftCap = new Rectangle(startX, startY, 256, 20);

		barSegments[0] = new Line(startX, startY, 256 + startX, startY, 5);
	    barSegments[1] = new Line(256 + startX, startY, 256 + startX, startY + 20, 5);
	    barSegments[2] = new Line(256 + startX, startY + 20, startX, startY + 20, 5);
	    barSegments[3] = new Line(startX, startY + 20, startX, startY, 5);
	    
	    
	    this.bar = new Rectangle(startX, startY, 256, 20);

	    super.attachChild(this.leftCap);
	    super.attachChild(this.bar);
	    
	    
	    for (int i = 0; i < this.barSegments.length; i++)
	    {
	    	super.attachChild(barSegments[i]);
	    }
	    
	    this.maxWidth = 256 / 100f;
	}
	
	public final void setProgress(float progress)
	{
		this.bar.setWidth((maxWidth * progress));
	}
	
	public final void setFrontColor(float red, float green, float blue, float alpha)
	{
		this.leftCap.setColor(0.89f, 0.89f, 0.89f, 1f);
	}
	
	public final void setBorderColor(float red, float green, float blue, float alpha)
	{
		for (int i = 0; i < this.barSegments.length; i++)
	    {
			this.barSegments[i].setColor(0.26f, 0.26f, 0.26f, 1f);
	    }
	}
	
	public final void setFillColor(float red, float green, float blue, float alpha)
	{
		this.bar.setColor(1f, 1f, 0f, 1f);
	}
}
