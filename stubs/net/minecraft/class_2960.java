package net.minecraft;

// Stands in for Minecraft's Identifier, by its path alone.
public final class class_2960 {
	private final String path;

	class_2960(String path) {
		this.path = path;
	}

	public String method_12832() {
		return path;
	}
}
