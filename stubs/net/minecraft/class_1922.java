package net.minecraft;

// Stands in for Minecraft's BlockView.
public interface class_1922 {
}
