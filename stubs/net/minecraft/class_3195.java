package net.minecraft;

// Stands in for Minecraft's Structure.
public abstract class class_3195 {
}
