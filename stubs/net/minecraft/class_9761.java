package net.minecraft;

// Stands in for Minecraft's AbstractChunkHolder.
public abstract class class_9761 {
}
