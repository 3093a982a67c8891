package net.minecraft;

// Stands in for Minecraft's BoundedRegionArray.
public class class_9762<T> {
}
