package net.minecraft;

// Stands in for Minecraft's ChunkGenerationContext.
public record class_9312(class_3218 comp_2434, class_2794 generator) {
}
