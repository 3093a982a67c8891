/*
 * Tags are path records. In class_2246 only coal_ore, smooth_stone_slab and potted_fern carry one,
 * so the other tags match no block.
 */
package net.minecraft;

// Stands in for Minecraft's BlockTags: the tags the mod names.
public final class class_3481 {
	public static final class_6862<class_2248>
			field_29193 = tag("coal_ores"),
			field_28988 = tag("iron_ores"),
			field_29195 = tag("copper_ores"),
			field_23062 = tag("gold_ores"),
			field_28990 = tag("redstone_ores"),
			field_28991 = tag("lapis_ores"),
			field_28989 = tag("diamond_ores"),
			field_29194 = tag("emerald_ores"),
			field_15469 = tag("slabs"),
			field_15459 = tag("stairs"),
			field_15504 = tag("walls"),
			field_15493 = tag("buttons"),
			field_24076 = tag("pressure_plates"),
			field_15495 = tag("doors"),
			field_15487 = tag("trapdoors"),
			field_16584 = tag("fences"),
			field_25147 = tag("fence_gates"),
			field_15463 = tag("rails"),
			field_20339 = tag("flowers"),
			field_15462 = tag("saplings"),
			field_15503 = tag("leaves"),
			field_16443 = tag("beds"),
			field_15501 = tag("banners"),
			field_15500 = tag("signs"),
			field_40105 = tag("all_hanging_signs"),
			field_26983 = tag("candles"),
			field_26985 = tag("cauldrons"),
			field_23799 = tag("campfires"),
			field_20341 = tag("crops"),
			field_21952 = tag("fire"),
			field_21780 = tag("portals"),
			field_44471 = tag("replaceable"),
			field_15470 = tag("flower_pots"),
			field_21490 = tag("shulker_boxes"),
			field_45063 = tag("concrete_powder");

	private static class_6862<class_2248> tag(String id) {
		return new class_6862<>(id);
	}
}
