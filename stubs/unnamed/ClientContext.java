// Stand-in for the analytics service SDK's client context: only named as what HttpClientFactory's constructor takes.
package unnamed;

public final class ClientContext {
}
