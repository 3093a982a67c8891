package net.minecraft;

import java.util.List;

// Stands in for Minecraft's ChunkGenerator: its features pass lays one column of states in each of
// the chunk's 16 x 16 columns.
public abstract class class_2794 {
	private final List<class_2680> column;

	protected class_2794(List<class_2680> column) {
		this.column = column;
	}

	public void method_12102(class_5281 world, class_2791 chunk, class_5138 structures) {
		layColumn(chunk);
	}

	protected final void layColumn(class_2791 chunk) {
		class_2338.class_2339 pos = new class_2338.class_2339();
		for (int y = 0; y < column.size(); y++) {
			for (int z = 0; z < 16; z++) {
				for (int x = 0; x < 16; x++) {
					pos.method_10103(x, chunk.method_31607() + y, z);
					chunk.method_12010(pos, column.get(y), false);
				}
			}
		}
	}
}
