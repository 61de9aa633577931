/*
 * Process-wide registry of SaveFile objects keyed by file name, created once through init with a
 * name that serves as the default storage folder. getSaveFile returns the cached file, or creates
 * and caches a new one; getExistingFile only looks up; saveAll writes every cached file.
 * initWallet sets up one file named after the manager, with the .ifo extension, encryption on and
 * its own folder.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SaveManager
{
	private static SaveManager instance = null;

	public static SaveManager getInstance()
	{
		// Returns null until init has been called.
		return instance;
	}

	/**
	 * Only the first call creates the instance; later calls ignore their name and return the
	 * existing instance.
	 */
	public static SaveManager init(String name)
	{
		if (instance == null)
		{
			instance = new SaveManager(name);
		}

		return instance;
	}

	private HashMap saveFiles = new HashMap();

	private String name;
	
	private SaveManager(String name)
	{
		this.name = name;
	}

	/**
	 * The cache is keyed by name alone, so a later call with a different extension returns the
	 * file created first.
	 */
	public final SaveFile getSaveFile(String fileName, String extension)
	{
		SaveFile saveFile;

		if (this.saveFiles.containsKey(fileName))
		{
			saveFile = (SaveFile) this.saveFiles.get(fileName);
		}
		else
		{
			saveFile = new SaveFile(fileName, extension);
			this.saveFiles.put(fileName, saveFile);
		}

		return saveFile;
	}
	
	public final SaveFile getSaveFile(String fileName)
	{
		SaveFile saveFile;

		if (this.saveFiles.containsKey(fileName))
		{
			saveFile = (SaveFile) this.saveFiles.get(fileName);
		}
		else
		{
			saveFile = new SaveFile(fileName);
			this.saveFiles.put(fileName, saveFile);
		}

		return saveFile;
	}
	
	
	private SaveFile walletFile;
	
	public final void initWallet()
	{
		// The wallet file goes into the shared cache, so saveAll also writes it.
		this.walletFile = this.getSaveFile(this.name, ".ifo");
		
		this.walletFile.encrypted = true;
		// The key is built from the manager name and YoActivity.ANDROID_ID, with any dash
		// characters removed from the encoded text.
		this.walletFile.key = BluetoothHelper.xorEncode(this.name, YoActivity.ANDROID_ID).replaceAll("-", "");
		this.walletFile.folderName = "YoWallet";
	}
	
	/**
	 * Returns null for any name never passed to getSaveFile.
	 */
	public final SaveFile getExistingFile(String fileName)
	{
		return (SaveFile) this.saveFiles.get(fileName);
	}

	public final void saveAll()
	{
		// Saves every cached file, and each save overwrites its file on disk.
		Iterator iterator = this.saveFiles.entrySet().iterator();

		while (iterator.hasNext())
		{
			Map.Entry entry = (Map.Entry) iterator.next();
			((SaveFile) entry.getValue()).save(false);
		}
	}

	public final String getName()
	{
		return name;
	}
}
