package net.minecraft;

import java.util.Set;

// Stands in for Minecraft's Block: property words and tags, which its one state answers from.
public class class_2248 {
	final Set<String> properties;
	final Set<class_6862<class_2248>> tags;
	private final class_2680 defaultState = new class_2680(this);

	@SafeVarargs
	public class_2248(String properties, class_6862<class_2248>... tags) {
		this.properties = Set.of(properties.split(" "));
		this.tags = Set.of(tags);
	}

	public class_2680 method_9564() {
		return defaultState;
	}
}
