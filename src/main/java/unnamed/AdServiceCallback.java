/*
 * Binder interface for a remote callback that receives reported events (a map, a timestamp, a name
 * and a list) and refresh signals.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface AdServiceCallback extends IInterface
{
	public void reportEvent(final Map map, final long time, final String eventName, final List list) throws RemoteException;

	public void onRefresh() throws RemoteException;
}
