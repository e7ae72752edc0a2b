// Stand-in for the Bukkit API of a Minecraft 1.7.10 server: only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	private final BlockFace attachedFace;

	public Sign(BlockFace attachedFace) {
		this.attachedFace = attachedFace;
	}

	/** The side of the sign that touches the block it hangs on. */
	public BlockFace getAttachedFace() {
		return attachedFace;
	}
}
