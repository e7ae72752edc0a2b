// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit;

public class Note {
	private final int octave;
	private final Tone tone;
	private final boolean sharped;

	private Note(int octave, Tone tone, boolean sharped) {
		this.octave = octave;
		this.tone = tone;
		this.sharped = sharped;
	}

	public static Note sharp(int octave, Tone tone) {
		return new Note(octave, tone, true);
	}

	@Override
	public String toString() {
		return tone + (sharped ? "#" : "") + octave;
	}

	public enum Tone {
		E, G
	}
}
