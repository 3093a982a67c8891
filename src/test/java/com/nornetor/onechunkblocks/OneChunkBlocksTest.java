/*
 * Boots the mod once through Host, then checks what its mixins do to chunks that a stub generator
 * fills with a given column of blocks. Each test builds a world for a dimension and generates a
 * chunk, either through the FEATURES status task or through the generator directly. It then reads
 * block ids back by position. The checks cover the block picked per chunk and dimension, which
 * layers keep their blocks, block entity removal, the save flag and logged failures.
 */
package com.nornetor.onechunkblocks;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.io.*;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;

final class OneChunkBlocksTest {
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

	@BeforeAll
	static void boot() throws Exception {
		// Set before boot, so the mod's startup message and each later logged failure land in LOG,
		// which is never cleared.
		System.setErr(new PrintStream(LOG, true));
		Host.boot();
	}

	@Test
	void bootRunsTheModsEntryPoint() {
		assertTrue(LOG.toString().contains("One Chunk Blocks is active."));
	}

	@Test
	void featuresStatusTaskReplacesThroughItsMixin() {
		class_3218 world = world("air");
		world.generator = OwnFeatures.generator(Host.column("stone,chest"));
		class_2791 chunk = Host.generate(world, chunk(0));
		// The stone and chest layers must now hold the same block, and the chest's block entity
		// must be gone.
		assertEquals(id(chunk, 0, -64), id(chunk, 0, -63));
		assertTrue(chunk.blockEntities.isEmpty());
		assertTrue(chunk.needsSaving);
	}

	@Test
	void generatorFeaturesPassReplacesThroughItsMixin() {
		class_3218 world = world("stone,dirt");
		class_2791 chunk = chunk(0);
		// Calls the generator's features pass directly and skips class_9310, so only a mixin on
		// that pass can act.
		world.generator.method_12102(() -> world, chunk, new class_5138());
		assertEquals(id(chunk, 0, -64), id(chunk, 0, -63));
	}

	@Test
	void failedReplacementIsLoggedByEachMixinAndGenerationGoesOn() {
		class_2791 chunk = chunk(3);
		// A world without a dimension key makes the replacer throw.
		assertSame(chunk, Host.generate(new class_3218(null, Host.column("stone")), chunk));
		// split gives one more piece than there are matches, so 3 means the message was logged
		// twice.
		assertEquals(3, LOG.toString().split("Failed to replace blocks in chunk 3, 0").length);
	}

	@Test
	void blockIsPickedFromTheChunkPositionOutOfItsDimensionsPalette() {
		class_3218 nether = new class_3218(class_1937.field_25180, Host.column("glass"));
		Set<String> overworldBlocks = new HashSet<>();
		Set<String> netherBlocks = new HashSet<>();
		for (int x = -99; x < 99; x++) {
			overworldBlocks.add(id(Host.generate(world("glass"), chunk(x)), 0, -64));
			netherBlocks.add(id(Host.generate(nether, chunk(x)), 0, -64));
		}
		assertEquals(Set.of("dirt", "grass_block", "netherrack", "oak_planks", "stone"), overworldBlocks);
		assertEquals(Set.of("dirt", "grass_block", "netherrack", "stone"), netherBlocks);
		// Two fresh worlds give the same block for chunk -5, so the pick repeats for a position.
		assertEquals(id(Host.generate(world("glass"), chunk(-5)), 0, -64), id(Host.generate(world("glass"), chunk(-5)), 0, -64));
	}

	@Test
	void bedrockFluidsOresAndStructuresStayButNotTntOrFoliage() {
		String kept = "bedrock,water,coal_ore,nether_quartz_ore,ancient_debris,";
		class_3218 world = world(kept + "glass,tnt,short_grass,tall_grass,fern,large_fern");
		class_3195 elsewhere = new class_3195() {
		};
		class_2791 other = chunk(1);
		// Generated first, so the world holds chunk 1 when chunk 0 follows its reference to it.
		other.method_12016().put(elsewhere, start(1));
		Host.generate(world, other);
		class_2791 chunk = chunk(0);
		chunk.method_12016().put(new class_3195() {
		}, start(0));
		chunk.method_12179().put(elsewhere, LongSet.of(class_1923.method_8331(1, 0)));
		// A reference to a chunk that the world does not hold.
		chunk.method_12179().put(new class_3195() {
		}, LongSet.of(class_1923.method_8331(2, 0)));
		Host.generate(world, chunk);
		// Layer y -59 of column 2 was glass, and no structure piece covers that column, so it
		// shows the chunk's replacement block.
		String replacement = id(chunk, 2, -59);
		for (int x = 0; x < 3; x++) {
			String layers = "";
			for (int y = -64; y < -52; y++) {
				layers += id(chunk, x, y) + ",";
			}
			// Expected: the five kept layers, glass only under a structure piece, the replacement
			// where tnt was, then air where the foliage stood.
			assertEquals(kept + (x < 2 ? "glass," : replacement + ",") + replacement + ",air,air,air,air,air,", layers);
		}
	}

	// A start whose one piece covers the column x, 0.
	private static class_3449 start(int x) {
		return new class_3449(List.of(new class_3443(new class_3341(x, -64, 0, x, 319, 0)) {
		}));
	}

	private static class_3218 world(String column) {
		return new class_3218(class_1937.field_25179, Host.column(column));
	}

	private static class_2791 chunk(int x) {
		return new class_2791(new class_1923(x, 0), -64, 16) {
		};
	}

	private static String id(class_2791 chunk, int x, int y) {
		return Host.id(chunk.method_8320(new class_2338(x, y, 0)));
	}

	// A features pass of its own, as the game's debug generator has, so only the status task's mixin
	// sees the chunk; kept apart so that class_2794 loads after the boot has woven it.
	private static final class OwnFeatures {
		static class_2794 generator(List<class_2680> column) {
			return new class_2794(column) {
				@Override
				public void method_12102(class_5281 world, class_2791 chunk, class_5138 structures) {
					layColumn(chunk);
				}
			};
		}
	}
}
