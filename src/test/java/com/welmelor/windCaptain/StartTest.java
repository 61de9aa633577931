/*
 * Checks through GameHost that the logo scene is still shown after four seconds and has given way
 * to the title scene by six.
 */
package com.welmelor.windCaptain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void logoLeadsToTitle()
	{
		GameHost host = new GameHost().start();
		assertEquals("LogoScene", host.sceneName());
		host.waitSeconds(4);
		assertEquals("LogoScene", host.sceneName());
		host.waitSeconds(2);
		assertEquals("TitleScene", host.sceneName());
	}
}
