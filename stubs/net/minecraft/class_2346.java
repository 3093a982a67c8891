package net.minecraft;

// Stands in for Minecraft's FallingBlock.
public abstract class class_2346 extends class_2248 {
	public class_2346(String properties) {
		super(properties);
	}
}
