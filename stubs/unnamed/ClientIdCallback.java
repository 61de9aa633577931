// Stand-in for the analytics service SDK's client-ID callback: what NotifyClientIdTask hands the client ID to.
package unnamed;

public interface ClientIdCallback {
  public void onClientId(String clientId);
}
