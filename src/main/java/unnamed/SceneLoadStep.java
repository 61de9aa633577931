/*
 * Links a LogoScene to LoadSceneTask: update runs the scene's load hook, and markReady flags the
 * scene as ready to leave.
 */
package unnamed;

public class SceneLoadStep
{
	public final LogoScene scene;
	
	public SceneLoadStep(LogoScene scene)
	{
		this.scene = scene;
	}
	
	public void update()
	{
		this.scene.onLoadComplete();
	}
	
	public void markReady()
	{
		this.scene.readyToLeave = true;
	}
}
