/*
 * In-memory string map stored as a text file of key:value lines in an external storage folder
 * named by the SaveManager. load reads each line into the map, first passing it through
 * BluetoothHelper.xorDecode with key when encrypted is set. save writes the whole map back the
 * same way and replaces the file. Failures are logged, not thrown, and load returns this so calls
 * can be chained.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SaveFile
{
	private String baseName = "YoSaveFile";
	private String fileName;

	private String extension = ".sav";
	/**
	 * Raw map of String keys to String values; both load and setValue store only strings.
	 */
	private HashMap values = new HashMap();

	/**
	 * Defaults to the SaveManager's name; initWallet overwrites it, and later loads and saves then
	 * use the new folder.
	 */
	String folderName;
	
	// encryption
	boolean encrypted = false;
	
	// encryption key
	String key = "";

	public SaveFile(String name)
	{
		this.init(name);
	}

	public SaveFile(String name, String extension)
	{
		this.extension = extension;
		this.init(name);
	}

	private void init(String name)
	{
		Log.i(this.baseName, "create save file : " + name);

		// SaveManager.init must have run first, because the folder name is read from the shared
		// instance.
		this.folderName = SaveManager.getInstance().getName();

		// For example, name Config with the default extension gives Config.sav.
		this.fileName = name + this.extension;
	}

	public final SaveFile load()
	{
		try
		{
			File root = null;

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED))
			{
				Log.e(this.fileName, "No SD card avaliable");
			}
			else
			{
				root = Environment.getExternalStorageDirectory();
			}

			String path = root.getPath() + "/Android/data/com.welmelor/" + this.folderName;

			File pathDir = new File(path);

			// A missing folder only logs and leaves the map unchanged. A missing file inside an
			// existing folder raises an exception, which is caught and logged below.
			if (pathDir.exists())
			{
				FileReader fileReader = new FileReader(path + "/" + this.fileName);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				
				String line;
				
				try
				{
					if (!this.encrypted)
					{
						while ((line = bufferedReader.readLine()) != null)
						{
							// Splits at the first colon only, so values may contain colons; for
							// example, name:a:b stores name as a:b. Lines with no colon are
							// skipped.
							String[] values = line.split(":", 2);
							// Loaded entries are added or replace existing ones; keys that are
							// absent from the file keep their in-memory values.
							if (values.length == 2)
								this.values.put(values[0], values[1]);
						}
					}
					else
					{
						while ((line = bufferedReader.readLine()) != null)
						{
							String data = BluetoothHelper.xorDecode(line, this.key);
							String[] values = data.split(":", 2);
							if (values.length == 2)
								this.values.put(values[0], values[1]);
						}
					}
				}
				finally
				{
					fileReader.close();
				}
			}
			else
			{
				Log.e(this.fileName, "Path does not exist");
			}
		}
		catch (Exception e)
		{
			Log.e(this.fileName, "[Exception] : " + e.getMessage());
		}

		return this;
	}

	public final String getValue(String key)
	{
		// A missing key returns the text null rather than a null reference, so callers can call
		// equals on the result without a null check.
		String value = (String) this.values.get(key);

		if (value == null)
		{
			value = "null";
		}

		return value;
	}

	public final void setValue(String key, String value)
	{
		this.values.put(key, value);
	}

	public final void save(boolean append)
	{
		String data = "";

		try
		{
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED))
			{
				File root = Environment.getExternalStorageDirectory();
				String path = root.getPath() + "/Android/data/com.welmelor/" + this.folderName;

				File pathDir = new File(path);

				if (!pathDir.exists())
				{
					pathDir.mkdirs();
				}

				// Opened to overwrite, so each save replaces the whole file with the current map.
				FileWriter fileWriter = new FileWriter(path + "/" + this.fileName, false);
				
				if (!this.encrypted)
				{
					Iterator iterator = this.values.entrySet().iterator();
	
	
					while (iterator.hasNext())
					{
						Map.Entry pairs = (Map.Entry) iterator.next();
						// Each entry is written as a key:value line; a value containing a newline
						// would read back as extra lines on load.
						data += (String) pairs.getKey() + ":";
						data += (String) pairs.getValue();
						data += "\n";
					}
				}
				else
				{
					Iterator<Map.Entry> iterator = this.values.entrySet().iterator();
					
					while (iterator.hasNext())
					{
						Map.Entry pairs = iterator.next();
						String str = (String) pairs.getKey() + ":";
						str += (String) pairs.getValue();
						
						// Each pair is encoded as a whole and then ended with a newline, which
						// matches load: it decodes line by line before splitting.
						data += BluetoothHelper.xorEncode(str, this.key) + "\n";
					}
				}
				
				

				fileWriter.write(data);
				fileWriter.close();
			}
		}
		catch (Exception e)
		{
			Log.e(this.fileName, "[Exception] : " + e.getMessage());
		}
	}

	/**
	 * Writes the whole map, not just this key.
	 */
	public final void setAndSave(String key, String value)
	{
		this.setValue(key, value);
		this.save(false);
	}
}
