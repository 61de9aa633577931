/*
 * Adds a BluetoothHelper field, initially null; onDestroy just delegates to YoActivity.
 */
package com.welmelor.lib;

import unnamed.BluetoothHelper;

public abstract class YoBTActivity extends YoActivity {

	private BluetoothHelper mBluetoothHelper = null;
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

}
