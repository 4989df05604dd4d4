// Stand-in for Minecraft 1.10.2.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
	private static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

	public static void load(InputStream lang) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;)
		{
			int split = line.indexOf('=');
			if (split > 0 && !line.startsWith("#")) TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
		}
	}

	public static String func_74838_a(String key)
	{
		String text = TRANSLATIONS.get(key);
		return text != null ? text : key;
	}

	/**
	 * A bad format string throws here, whereas Minecraft returns a format-error text.
	 */
	public static String func_74837_a(String key, Object... args) { return String.format(func_74838_a(key), args); }
}
