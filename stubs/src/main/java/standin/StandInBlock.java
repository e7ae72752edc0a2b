// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.material.MaterialData;

/** One block; a wall sign also knows the face it hangs on and its four lines. */
public class StandInBlock implements Block {
	private final StandInWorld world;
	private final int x, y, z;
	Material type = Material.AIR;
	BlockFace attachedFace;
	String[] lines = {"", "", "", ""};

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public StandInBlock getRelative(BlockFace face) {
		return world.blockAt(x + face.getModX(), y, z + face.getModZ());
	}

	public BlockState getState() {
		if (type == Material.CHEST) {
			return new ChestState();
		}
		return type == Material.WALL_SIGN ? new SignState() : new State();
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}

	private class State implements BlockState {
		public MaterialData getData() {
			return type == Material.WALL_SIGN ? new org.bukkit.material.Sign(attachedFace) : new MaterialData();
		}
	}

	private class ChestState extends State implements Chest {
	}

	private class SignState extends State implements Sign {
		public String[] getLines() {
			return lines.clone();
		}
	}
}
