package net.minecraft;

// Stands in for Minecraft's ChunkGenerationStep.
public record class_9770() {
}
