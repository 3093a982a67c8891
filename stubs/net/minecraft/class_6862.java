package net.minecraft;

// Stands in for Minecraft's TagKey.
public record class_6862<T>(String id) {
}
