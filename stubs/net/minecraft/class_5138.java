package net.minecraft;

// Stands in for Minecraft's StructureAccessor.
public class class_5138 {
}
