package net.minecraft;

import java.util.concurrent.CompletableFuture;

// Stands in for Minecraft's ChunkGenerating: the FEATURES status task.
public class class_9310 {
	static CompletableFuture<class_2791> method_57610(class_9312 context, class_9770 step, class_9762<class_9761> chunks, class_2791 chunk) {
		context.generator().method_12102(context::comp_2434, chunk, new class_5138());
		return CompletableFuture.completedFuture(chunk);
	}
}
