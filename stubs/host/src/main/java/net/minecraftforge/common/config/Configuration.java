// Stand-in for Forge 1.10.2.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Configuration
{
	private final File file;
	private final Properties values = new Properties();

	public Configuration(File file)
	{
		this.file = file;
		if (file.exists())
		{
			try (Reader reader = new FileReader(file)) { values.load(reader); }
			catch (IOException e) { throw new IllegalStateException(e); }
		}
	}

	/**
	 * The comment is ignored here, and values are kept in a Properties file under category.name
	 * keys instead of Forge's own config format.
	 */
	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		String key = category + "." + name;
		if (!values.containsKey(key)) values.setProperty(key, String.valueOf(defaultValue));
		return Boolean.parseBoolean(values.getProperty(key));
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) { values.store(writer, null); }
		catch (IOException e) { throw new IllegalStateException(e); }
	}
}
