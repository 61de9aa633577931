/*
 * Process-wide list of YoActivity objects, built lazily on the first getInstance call. register
 * appends to the list, and unregister takes out the first matching entry.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

public final class ActivityRegistry
{
	private static ActivityRegistry instance = null;

	public static ActivityRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityRegistry();
		}

		return instance;
	}

	private final ArrayList<YoActivity> activities = new ArrayList<YoActivity>();

	private ActivityRegistry()
	{
	}

	public final void register(YoActivity activity)
	{
		// An ArrayList allows duplicates, so registering one activity twice stores it twice, and
		// one unregister call then removes only one copy.
		this.activities.add(activity);
	}

	public final void unregister(YoActivity activity)
	{
		this.activities.remove(activity);
	}
}
