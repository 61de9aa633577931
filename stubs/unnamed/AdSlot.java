// Stand-in for the analytics service SDK's ad slot: only named as what AdHost.getSlot returns.
package unnamed;

public interface AdSlot {
}
