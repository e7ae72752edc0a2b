// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.block;

public enum BlockFace {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	private final int modX;
	private final int modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModZ() {
		return modZ;
	}

	public BlockFace getOppositeFace() {
		for (BlockFace face : values()) {
			if (face.modX == -modX && face.modZ == -modZ) return face;
		}
		return this;
	}
}
