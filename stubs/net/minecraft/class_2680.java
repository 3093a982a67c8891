/*
 * A block has only one state here, and each query reads a property word or tag of that block.
 */
package net.minecraft;

// Stands in for Minecraft's BlockState: a block's one state.
public class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_26215() {
		return is("air");
	}

	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public class_3610 method_26227() {
		return new class_3610(!is("fluid"));
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return block.tags.contains(tag);
	}

	public boolean method_31709() {
		return is("entity");
	}

	public boolean method_45474() {
		return is("replaceable");
	}

	public boolean method_51366() {
		return is("solid");
	}

	public boolean method_26225() {
		return is("opaque");
	}

	public boolean method_26234(class_1922 world, class_2338 pos) {
		return is("cube");
	}

	public boolean method_50011() {
		return is("burnable");
	}

	private boolean is(String property) {
		return block.properties.contains(property);
	}
}
