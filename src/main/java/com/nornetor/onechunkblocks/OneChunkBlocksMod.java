/*
 * Fabric entry point that only logs one line at startup; its shared logger is used by the chunk
 * mixin to report failed replacements.
 */
package com.nornetor.onechunkblocks;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OneChunkBlocksMod implements ModInitializer {
	public static final String MOD_ID = "onechunkblocks";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("One Chunk Blocks is active.");
	}
}
