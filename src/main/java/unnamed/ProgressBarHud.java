/*
 * HUD that draws a horizontal progress bar: a background rectangle, a fill rectangle whose width
 * follows a percentage, and four border lines of width 5 around them.
 */
package unnamed;

public final class ProgressBarHud extends HUD
{
	private final Rectangle bar;
	private final Rectangle background;
	
	private final Line[] borderLines = new Line[4];
	
	private final float pixelsPerPercent;
	
	public ProgressBarHud(final Camera camera, final float x, final float y, final float width, final float height)
	{
		super.setCamera(camera);

		this.background = new Rectangle(x, y, width, height);

		borderLines[0] = new Line(x, y, width + x, y, 5);
	    borderLines[1] = new Line(width + x, y, width + x, y + height, 5);
	    borderLines[2] = new Line(width + x, y + height, x, y + height, 5);
	    borderLines[3] = new Line(x, y + height, x, y, 5);
	    
	    
	    // The fill starts at full width, so the bar shows 100 percent until setProgress is called.
	    this.bar = new Rectangle(x, y, width, height);

	    // Attach order sets the drawing order: background first, then the fill, then the border on
	    // top.
	    super.attachChild(this.background);
	    super.attachChild(this.bar);
	    
	    
	    for (int i = 0; i < this.borderLines.length; i++)
	    {
	    	super.attachChild(borderLines[i]);
	    }
	    
	    // Width per percent; for example, a width of 256 gives 2.56, so setProgress(50) makes the
	    // fill 128 wide.
	    this.pixelsPerPercent = width / 100f;
	}
	
	/**
	 * Takes a percentage as given, where 100 fills the full original width.
	 */
	public final void setProgress(float progress)
	{
		this.bar.setWidth(pixelsPerPercent * progress);
	}
	
	public final void setBackColor(float red, float green, float blue, float alpha)
	{
		this.background.setColor(red, green, blue, alpha);
	}
	
	/**
	 * Applies one colour to all four border lines.
	 */
	public final void setBorderColor(float red, float green, float blue, float alpha)
	{
		for (int i = 0; i < this.borderLines.length; i++)
	    {
			this.borderLines[i].setColor(red, green, blue, alpha);
	    }
	}
	
	public final void setFillColor(float red, float green, float blue, float alpha)
	{
		this.bar.setColor(red, green, blue, alpha);
	}
}
