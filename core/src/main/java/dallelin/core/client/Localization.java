package dallelin.core.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.text.translation.I18n;

/**
 * Text from the mods' lang files.
 */
public class Localization
{
	public static String get(String key)
	{
		return I18n.func_74838_a(key);
	}

	/**
	 * Adds the translation's lines, split where the lang file writes \n.
	 */
	public static void multiLine(String key, List<String> list)
	{
		// The pattern is a backslash followed by n, so a real newline character in the text does
		// not split it.
		Collections.addAll(list, get(key).split("\\\\n"));
	}
}
