package net.minecraft;

// Stands in for Minecraft's StructurePiece.
public abstract class class_3443 {
	private final class_3341 box;

	protected class_3443(class_3341 box) {
		this.box = box;
	}

	public class_3341 method_14935() {
		return box;
	}
}
