/*
 * Registers the named blocks first, then ordinary ones, each with the property words that
 * class_2680 answers from. The registry iterates in this order.
 */
package net.minecraft;

// Stands in for Minecraft's Blocks: the blocks the mod names, then a few ordinary ones.
public class class_2246 {
	private static final String FULL = "solid opaque cube";
	private static final String FOLIAGE = "replaceable burnable";
	private static final String COMMAND = FULL + " entity";

	public static final class_2248
			field_10124 = register("air", "air replaceable"),
			field_9987 = register("bedrock", FULL),
			field_10479 = register("short_grass", FOLIAGE),
			field_10214 = register("tall_grass", FOLIAGE),
			field_10112 = register("fern", FOLIAGE),
			field_10313 = register("large_fern", FOLIAGE),
			field_10375 = register("tnt", FULL + " burnable"),
			field_10213 = register("nether_quartz_ore", FULL),
			field_22109 = register("ancient_debris", FULL),
			field_10499 = register("barrier", "solid cube"),
			field_31037 = register("light", "replaceable"),
			field_10465 = register("structure_block", COMMAND),
			field_10369 = register("structure_void", "replaceable"),
			field_16540 = register("jigsaw", COMMAND),
			field_10525 = register("command_block", COMMAND),
			field_10395 = register("chain_command_block", COMMAND),
			field_10263 = register("repeating_command_block", COMMAND),
			field_10027 = register("end_portal", "entity"),
			field_10613 = register("end_gateway", "entity"),
			field_10398 = register("end_portal_frame", "solid opaque"),
			field_10316 = register("nether_portal", ""),
			field_38420 = register("reinforced_deepslate", FULL);

	static {
		for (String id : new String[] {"stone", "dirt", "grass_block", "netherrack", "infested_stone"}) {
			register(id, FULL);
		}
		register("oak_planks", FULL + " burnable");
		// An anonymous subclass, so that sand is a class_2346.
		register("sand", new class_2346(FULL) {
		});
		register("water", "fluid replaceable");
		register("coal_ore", FULL, class_3481.field_29193);
		register("chest", "solid entity burnable");
		register("glass", "solid cube");
		register("smooth_stone_slab", "solid opaque", class_3481.field_15469);
		register("potted_fern", "solid", class_3481.field_15470);
	}

	@SafeVarargs
	private static class_2248 register(String id, String properties, class_6862<class_2248>... tags) {
		return register(id, new class_2248(properties, tags));
	}

	private static class_2248 register(String id, class_2248 block) {
		class_7923.BLOCK_IDS.put(block, new class_2960(id));
		return block;
	}
}
