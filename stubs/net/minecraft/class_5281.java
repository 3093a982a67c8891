package net.minecraft;

// Stands in for Minecraft's StructureWorldAccess.
public interface class_5281 {
	class_3218 method_8410();
}
