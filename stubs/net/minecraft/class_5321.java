package net.minecraft;

// Stands in for Minecraft's RegistryKey: each key is its own instance, equal only to itself.
public class class_5321<T> {
}
