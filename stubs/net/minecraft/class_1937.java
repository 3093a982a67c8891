package net.minecraft;

// Stands in for Minecraft's World: the keys of the overworld and the_nether.
public abstract class class_1937 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>();
	public static final class_5321<class_1937> field_25180 = new class_5321<>();
}
