/*
 * Tests BluetoothHelper's static helpers and the encrypted wallet save that uses its XOR coding.
 * The wallet test mounts storage, sets YoActivity.ANDROID_ID, saves through SaveManager, then
 * reads the .ifo file back both as raw text and through a fresh SaveFile set up with the same key
 * and folder. The other test pins down edge cases: no matches, URL escaping, regions past an
 * array's end, reading with and without a length, and a missing required attribute.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import com.welmelor.lib.YoActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.xml.sax.helpers.AttributesImpl;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest
{
	@Test
	public void walletIsWrittenEncryptedAndReadBack() throws Exception
	{
		// XOR with the same key undoes itself, so decoding the encoded text gives it back.
		assertEquals("Money:1200", BluetoothHelper.xorDecode(BluetoothHelper.xorEncode("Money:1200", "k3y"), "k3y"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		YoActivity.ANDROID_ID = "android_id";
		SaveManager manager = SaveManager.init("WindCaptain");
		manager.initWallet();
		// The wallet's save file carries the manager's name.
		SaveFile wallet = manager.getSaveFile(manager.getName());
		wallet.setAndSave("Money", "1200");

		File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/YoWallet/" + manager.getName() + ".ifo");
		String written = new String(Files.readAllBytes(file.toPath()));
		// The raw bytes must not show the key name in the clear; on failure the message prints the
		// file's text.
		assertFalse(written, written.contains("Money"));

		// A fresh SaveFile needs encrypted, the wallet's key and the YoWallet folder set before
		// load to match the file written above.
		SaveFile again = new SaveFile(manager.getName(), ".ifo");
		again.encrypted = true;
		again.key = wallet.key;
		again.folderName = "YoWallet";
		assertEquals("1200", again.load().getValue("Money"));
	}

	@Test
	public void stringAndStreamHelpers() throws Exception
	{
		// Counts every occurrence, the one at the end included.
		assertEquals(3, BluetoothHelper.countChar("a-b-c-", '-'));
		assertEquals(0, BluetoothHelper.countChar("abc", '-'));
		// Spaces become +, & and = are escaped, and é becomes its two UTF-8 bytes.
		assertEquals("a+b%26c%3D%C3%A9", BluetoothHelper.urlEncode("a b&c=\u00e9"));

		byte[] data = "windcaptain".getBytes();
		// Compares three bytes from index 4 of windcaptain, that is cap.
		assertTrue(BluetoothHelper.regionEquals(data, 4, "cap".getBytes(), 0, 3));
		assertFalse(BluetoothHelper.regionEquals(data, 4, "cop".getBytes(), 0, 3));
		try
		{
			// Index 9 leaves two bytes, so a three-byte compare throws instead of returning false.
			BluetoothHelper.regionEquals(data, 9, "ain".getBytes(), 0, 3);
			fail("past the end of the first array");
		}
		catch (ArrayIndexOutOfBoundsException expected)
		{
		}
		try
		{
			// A second array shorter than the length throws the same way.
			BluetoothHelper.regionEquals(data, 0, "wi".getBytes(), 0, 3);
			fail("longer than the second array");
		}
		catch (ArrayIndexOutOfBoundsException expected)
		{
		}

		// A length of -1 reads to the end; the nonzero last byte shows that nothing at the tail is
		// lost. A length of 4 reads just wind.
		byte[] big = new byte[20000];
		big[19999] = 7;
		assertArrayEquals(big, BluetoothHelper.readStream(new ByteArrayInputStream(big), -1));
		assertArrayEquals("wind".getBytes(), BluetoothHelper.readStream(new ByteArrayInputStream(data), 4));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copying stops after the given 10000 of the 20000 bytes.
		BluetoothHelper.copyStream(new ByteArrayInputStream(big), out, 10000);
		assertEquals(10000, out.size());

		AttributesImpl attributes = new AttributesImpl();
		attributes.addAttribute("", "id", "id", "CDATA", "7");
		// The attribute's text is parsed as an int; a missing required attribute throws
		// IllegalArgumentException naming it.
		assertEquals(7, BluetoothHelper.getIntAttribute(attributes, "id"));
		try
		{
			BluetoothHelper.getRequiredAttribute(attributes, "name");
			fail("no name attribute");
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("No value found for attribute: 'name'", e.getMessage());
		}
	}
}
