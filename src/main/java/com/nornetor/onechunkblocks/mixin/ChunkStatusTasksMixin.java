/*
 * Wraps the future returned by class_9310.method_57610, so that each chunk it completes with
 * passes through ChunkBlockReplacer.replaceChunk first. The replacement uses the level from
 * context.comp_2434().
 */
package com.nornetor.onechunkblocks.mixin;

import com.nornetor.onechunkblocks.ChunkBlockReplacer;
import com.nornetor.onechunkblocks.OneChunkBlocksMod;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2791;
import net.minecraft.class_9310;
import net.minecraft.class_9312;
import net.minecraft.class_9761;
import net.minecraft.class_9762;
import net.minecraft.class_9770;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9310.class)
abstract class ChunkStatusTasksMixin {
	/**
	 * cancellable = true is needed for setReturnValue to be allowed at RETURN.
	 */
	@Inject(
			method = "method_57610",
			at = @At("RETURN"),
			cancellable = true
	)
	private static void oneChunkBlocks$replaceGeneratedChunk(
			class_9312 context,
			class_9770 step,
			class_9762<class_9761> cache,
			class_2791 chunk,
			CallbackInfoReturnable<CompletableFuture<class_2791>> cir
	) {
		// Any Throwable from replacement is logged with the chunk coordinates, and the chunk is
		// still returned. A failure therefore leaves the chunk partly replaced instead of failing
		// the future.
		cir.setReturnValue(cir.getReturnValue().thenApply((class_2791 generatedChunk) -> {
			try {
				ChunkBlockReplacer.replaceChunk(context.comp_2434(), generatedChunk);
			} catch (Throwable throwable) {
				OneChunkBlocksMod.LOGGER.error(
						"Failed to replace blocks in chunk {}, {}",
						generatedChunk.method_12004().field_9181,
						generatedChunk.method_12004().field_9180,
						throwable
				);
			}

			return generatedChunk;
		}));
	}
}
