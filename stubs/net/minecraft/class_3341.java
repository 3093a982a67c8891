/*
 * Boxes test overlap with an x-z range, or whether they contain a position.
 */
package net.minecraft;

// Stands in for Minecraft's BlockBox, its bounds inclusive.
public class class_3341 {
	private final int minX, minY, minZ, maxX, maxY, maxZ;

	public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public boolean method_14669(int minX, int minZ, int maxX, int maxZ) {
		return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
	}

	public boolean method_14662(class_2382 pos) {
		return method_14669(pos.x, pos.z, pos.x, pos.z) && pos.y >= minY && pos.y <= maxY;
	}
}
