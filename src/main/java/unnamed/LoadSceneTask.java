/*
 * AsyncTask that runs each SceneLoadStep's update in the background, then marks every step ready
 * on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

public final class LoadSceneTask extends AsyncTask<SceneLoadStep,Void,Boolean>
{
	private SceneLoadStep[] steps;
	
	@Override
	protected final Boolean doInBackground(SceneLoadStep... params)
	{
		// Kept so that onPostExecute, which receives only the result, can reach the same steps.
		this.steps = params;
		
		for (SceneLoadStep step : params)
		{
			step.update();
		}
		
		return true;
	}
		
	@Override
	protected final void onPostExecute(final Boolean result)
	{
		for (int i = 0, count = this.steps.length; i < count; i++)
		{
			this.steps[i].markReady();
		}
		
	}
	
}
