/*
 * Which upgrade submenu is open. ShipUpgradeButton picks its save category from this value.
 */
package unnamed;

public enum CurrentUpgrade {
	NONE,
	SHIP,
	WIND
}
