package net.minecraft;

import java.util.*;

// Stands in for Minecraft's ServerWorld: its dimension, generator and chunks, by chunk key.
public class class_3218 extends class_1937 {
	public class_2794 generator;
	public final Map<Long, class_2791> chunks = new HashMap<>();
	private final class_5321<class_1937> key;

	public class_3218(class_5321<class_1937> key, List<class_2680> column) {
		this.key = key;
		this.generator = new class_2794(column) {
		};
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	// Generates nothing on demand: a chunk the world does not hold is null.
	public class_2791 method_8402(int x, int z, class_2806 status, boolean create) {
		return chunks.get(class_1923.method_8331(x, z));
	}
}
