package net.minecraft;

// Stands in for Minecraft's DefaultedRegistry.
public interface class_7922<T> extends Iterable<T> {
	class_2960 method_10221(T entry);
}
