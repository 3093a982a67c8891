package net.minecraft;

import java.util.*;

// Stands in for Minecraft's Registries: the block registry, in registration order.
public class class_7923 {
	static final Map<class_2248, class_2960> BLOCK_IDS = new LinkedHashMap<>();

	public static final class_7922<class_2248> field_41175 = new class_7922<>() {
		@Override
		public Iterator<class_2248> iterator() {
			return BLOCK_IDS.keySet().iterator();
		}

		@Override
		public class_2960 method_10221(class_2248 block) {
			return BLOCK_IDS.get(block);
		}
	};

	static {
		// As Minecraft's bootstrap does, registers every block before the registry is read.
		class_2248 air = class_2246.field_10124;
	}
}
