/*
 * After class_2794's method_12102 returns, runs ChunkBlockReplacer on the same chunk with the
 * world taken from the level, and logs any failure instead of throwing it.
 */
package com.nornetor.onechunkblocks.mixin;

import com.nornetor.onechunkblocks.ChunkBlockReplacer;
import com.nornetor.onechunkblocks.OneChunkBlocksMod;

import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_5138;
import net.minecraft.class_5281;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2794.class)
abstract class ChunkGeneratorMixin {
	/**
	 * Injecting at RETURN means replacement runs only after the target method has finished its own
	 * work on the chunk.
	 */
	@Inject(method = "method_12102", at = @At("RETURN"))
	private void oneChunkBlocks$replaceGeneratedChunk(class_5281 level, class_2791 chunk, class_5138 structureManager, CallbackInfo ci) {
		try {
			ChunkBlockReplacer.replaceChunk(level.method_8410(), chunk);
		} catch (Throwable throwable) {
			// Catching Throwable keeps any replacement error out of the injected method, and the
			// log message names the chunk by its two position fields.
			OneChunkBlocksMod.LOGGER.error("Failed to replace blocks in chunk {}, {}", chunk.method_12004().field_9181, chunk.method_12004().field_9180, throwable);
		}
	}
}
