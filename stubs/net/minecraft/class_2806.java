package net.minecraft;

// Stands in for Minecraft's ChunkStatus.
public class class_2806 {
	public static final class_2806 field_16423 = new class_2806();
}
