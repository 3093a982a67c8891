/*
 * States sit in one flat array ordered by y, then z, then x. With bottom -64, the position (2,
 * -59, 0) is slot (5 * 16 + 0) * 16 + 2 = 82.
 */
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.*;

// Stands in for Minecraft's Chunk: states (air where none was set), block entities and structures.
public abstract class class_2791 {
	public final Set<Integer> blockEntities = new HashSet<>();
	public boolean needsSaving;
	private final class_1923 pos;
	private final int bottomY;
	private final class_2680[] states;
	private final Map<class_3195, class_3449> starts = new HashMap<>();
	private final Map<class_3195, LongSet> references = new HashMap<>();

	protected class_2791(class_1923 pos, int bottomY, int height) {
		this.pos = pos;
		this.bottomY = bottomY;
		this.states = new class_2680[256 * height];
	}

	public class_1923 method_12004() {
		return pos;
	}

	public int method_31607() {
		return bottomY;
	}

	public int method_31605() {
		return states.length / 256;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = states[index(pos)];
		return state == null ? class_2246.field_10124.method_9564() : state;
	}

	// A state with a block entity sets one; writing another state leaves the old one in place.
	public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
		class_2680 old = method_8320(pos);
		states[index(pos)] = state;
		if (state.method_31709()) {
			blockEntities.add(index(pos));
		}
		return old;
	}

	public void method_12041(class_2338 pos) {
		blockEntities.remove(index(pos));
	}

	public void method_65063() {
		needsSaving = true;
	}

	public Map<class_3195, class_3449> method_12016() {
		return starts;
	}

	public Map<class_3195, LongSet> method_12179() {
		return references;
	}

	public class_3449 method_12181(class_3195 structure) {
		return starts.get(structure);
	}

	private int index(class_2338 pos) {
		return ((pos.y - bottomY) * 16 + (pos.z & 15)) * 16 + (pos.x & 15);
	}
}
