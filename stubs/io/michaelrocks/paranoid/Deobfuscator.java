package io.michaelrocks.paranoid;

/**
 * Stand-in for the class that Paranoid's Gradle plugin generates from the app's hidden strings.
 * It holds none of them: each id comes back as its own number in text.
 */
public final class Deobfuscator {

	public static String getString(int id) {
		return String.valueOf(id);
	}
}
