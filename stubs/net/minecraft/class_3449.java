/*
 * A start counts only if it has pieces.
 */
package net.minecraft;

import java.util.List;

// Stands in for Minecraft's StructureStart.
public final class class_3449 {
	private final List<class_3443> children;

	public class_3449(List<class_3443> children) {
		this.children = children;
	}

	public boolean method_16657() {
		return !children.isEmpty();
	}

	public List<class_3443> method_14963() {
		return children;
	}
}
