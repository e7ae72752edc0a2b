// Stand-in for a class inside the Minecraft 1.7.10 server jar: only what the plug-in calls.
package net.minecraft.util.org.apache.commons.lang3;

/** The server jar's own copy of commons-lang3; this one hands on to commons-lang3. */
public class StringUtils {
	public static boolean containsIgnoreCase(CharSequence str, CharSequence searchStr) {
		return org.apache.commons.lang3.StringUtils.containsIgnoreCase(str, searchStr);
	}
}
