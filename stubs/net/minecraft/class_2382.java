package net.minecraft;

// Stands in for Minecraft's Vec3i.
public class class_2382 {
	int x;
	int y;
	int z;
}
