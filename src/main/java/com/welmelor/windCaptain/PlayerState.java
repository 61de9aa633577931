/*
 * Base stats and per-upgrade deltas read by Player; the reload and SP-recovery deltas are
 * negative, so upgrades lower those values.
 */
package com.welmelor.windCaptain;

public class PlayerState {
	public static int BASE_ATK = 1;
	public static float BASE_RELOAD_SPEED = 1.5f;
	public static int BASE_HP = 4;
	
	// Energy, like stamina point
	public static int   BASE_SP = 4;
	public static float BASE_SP_RECOVER_SPEED = 3;

	public static int UPGRADE_ATK = 1;
	public static float UPGRADE_RELOAD_SPEED = -0.2f;
	public static int UPGRADE_HP = 2;
	public static int UPGRADE_SP = 2;
	public static float UPGRADE_SP_RECOVER_SPEED = -0.5f;
}
