/*
 * Runs the semicolon-separated commands of the play system property (default show) on one started
 * GameHost, echoing each command and printing the screen after it.
 */
package com.welmelor.windCaptain;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: plays the commands of -Dplay="cmd; cmd; ..." on the game and prints the screen after each.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play()
	{
		GameHost host = new GameHost().start();
		for (String command : System.getProperty("play", "show").split(";"))
		{
			String[] w = command.trim().split("\\s+");
			System.out.println("> " + command.trim());
			try
			{
				// Commands are keyed on word and word count, e.g. tap 300 30 becomes tap/3, so a
				// command with the wrong number of arguments falls to default.
				switch (w[0] + "/" + w.length)
				{
					case "wait/2": host.waitSeconds(Double.parseDouble(w[1])); break;
					case "tap/3": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
					case "swipe/5": host.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
					case "key/2":
						// Key names other than back and menu are skipped like unknown commands.
						if (!w[1].equals("back") && !w[1].equals("menu")) throw new IllegalArgumentException(w[1]);
						host.key(w[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
						break;
					case "pause/1": host.controller.pause(); break;
					case "resume/1": host.controller.resume(); break;
					case "restart/1": host.restart(); break;
					case "show/1": break;
					default: throw new IllegalArgumentException(command.trim());
				}
				System.out.println(host.show());
			}
			catch (IllegalArgumentException e)
			{
				// A bad number also raises IllegalArgumentException from the parse calls, so that
				// command is skipped with the usage line rather than ending the run.
				System.out.println("skipped, not a command: " + command.trim()
						+ " (wait S | tap X Y | swipe X1 Y1 X2 Y2 | key back|menu | pause | resume | restart | show)");
			}
		}
	}
}
