/*
 * Rewrites a generated chunk so that most positions hold one block state, picked per chunk from a
 * palette built once from the block registry. replaceChunk first gets that state from pickBlock,
 * which hashes the chunk coordinates with mix and indexes one of two palettes chosen by the
 * level's dimension key. It then gathers the boxes of structure pieces that overlap the chunk and
 * walks every position. isProtectedOre and isDiscardedFoliage are shared by the palette filter and
 * the walk, so the states they match are never chosen as a replacement.
 */
package com.nornetor.onechunkblocks;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

public final class ChunkBlockReplacer {
	/**
	 * Both palettes are immutable copies built once when the class initializes; this one keeps
	 * states for which method_50011 holds, and the other drops them.
	 */
	private static final List<class_2680> BLOCK_PALETTE = createPalette(true);
	private static final List<class_2680> NETHER_BLOCK_PALETTE = createPalette(false);

	private ChunkBlockReplacer() {
	}

	/**
	 * The replacement and the protected boxes are computed once per call. Each position is then
	 * handled by the first rule that matches: listed foliage is cleared, skipped states stay, and
	 * everything else becomes the replacement.
	 */
	public static void replaceChunk(class_3218 level, class_2791 chunk) {
		class_2680 replacement = pickBlock(level, chunk.method_12004());
		List<class_3341> protectedStructureBoxes = collectProtectedStructureBoxes(level, chunk);
		class_2338.class_2339 mutablePos = new class_2338.class_2339();
		int minY = chunk.method_31607();
		// maxY is exclusive: with minY of -64 and a method_31605 height of 384, y runs from -64 to
		// 319.
		int maxY = minY + chunk.method_31605();
		int minX = chunk.method_12004().method_8326();
		int minZ = chunk.method_12004().method_8328();

		for (int y = minY; y < maxY; y++) {
			for (int z = 0; z < 16; z++) {
				for (int x = 0; x < 16; x++) {
					// x and z run from 0 to 15 and are offset by the chunk's minimum block
					// coordinates, so one mutable position is reused for every column at each y.
					mutablePos.method_10103(minX + x, y, minZ + z);
					class_2680 currentState = chunk.method_8320(mutablePos);

					// Foliage is cleared before the skip checks, so it is removed even inside
					// protected structure boxes.
					if (isDiscardedFoliage(currentState)) {
						chunk.method_12010(mutablePos, class_2246.field_10124.method_9564(), false);
						continue;
					}

					// && binds tighter than ||, so the last clause skips structure positions
					// unless the state is class_2246.field_10375, which is replaced even inside a
					// structure box.
					if (currentState.method_26215()
							|| currentState.method_27852(class_2246.field_9987)
							|| !currentState.method_26227().method_15769()
							|| isProtectedOre(currentState)
							|| !currentState.method_27852(class_2246.field_10375) && isInsideProtectedStructure(mutablePos, protectedStructureBoxes)) {
						continue;
					}

					// For states where method_31709 holds, method_12041 is applied at the position
					// before the new state is written below.
					if (currentState.method_31709()) {
						chunk.method_12041(mutablePos);
					}

					// Equal states are not rewritten. Every write in this method passes false as
					// its last argument.
					if (!currentState.equals(replacement)) {
						chunk.method_12010(mutablePos, replacement, false);
					}
				}
			}
		}

		// Called once, after the whole walk, not after each write.
		chunk.method_65063();
	}

	private static List<class_3341> collectProtectedStructureBoxes(class_3218 level, class_2791 chunk) {
		List<class_3341> protectedBoxes = new ArrayList<>();
		class_1923 chunkPos = chunk.method_12004();

		for (class_3449 structureStart : chunk.method_12016().values()) {
			addIntersectingStructurePieces(protectedBoxes, chunkPos, structureStart);
		}

		// Structures started in other chunks that reach into this one
		for (Map.Entry<class_3195, LongSet> entry : chunk.method_12179().entrySet()) {
			class_3195 structure = entry.getKey();
			LongSet references = entry.getValue();

			for (long reference : references) {
				// Each long reference holds a chunk position, split into x and z by method_8325
				// and method_8332, and loaded at status class_2806.field_16423 with false as the
				// last argument.
				class_2791 startChunk = level.method_8402(
						class_1923.method_8325(reference),
						class_1923.method_8332(reference),
						class_2806.field_16423,
						false
				);

				// A null chunk leaves that reference without protection for this call.
				if (startChunk == null) {
					continue;
				}

				// The start from method_12181 is passed unchecked; addIntersectingStructurePieces
				// ignores it if it is null or if method_16657 is false.
				addIntersectingStructurePieces(protectedBoxes, chunkPos, startChunk.method_12181(structure));
			}
		}

		return protectedBoxes;
	}

	/**
	 * The same four blocks are excluded from both palettes, so clearing them never conflicts with
	 * the chosen replacement.
	 */
	private static boolean isDiscardedFoliage(class_2680 state) {
		return state.method_27852(class_2246.field_10479)
				|| state.method_27852(class_2246.field_10214)
				|| state.method_27852(class_2246.field_10112)
				|| state.method_27852(class_2246.field_10313);
	}

	/**
	 * Keeps these states in place during the walk and out of both palettes.
	 */
	private static boolean isProtectedOre(class_2680 state) {
		return state.method_26164(class_3481.field_29193)
				|| state.method_26164(class_3481.field_28988)
				|| state.method_26164(class_3481.field_29195)
				|| state.method_26164(class_3481.field_23062)
				|| state.method_26164(class_3481.field_28990)
				|| state.method_26164(class_3481.field_28991)
				|| state.method_26164(class_3481.field_28989)
				|| state.method_26164(class_3481.field_29194)
				|| state.method_27852(class_2246.field_10213)
				|| state.method_27852(class_2246.field_22109);
	}

	/**
	 * Keeps the default state of each registry block that passes isAllowedPaletteBlock, in
	 * registry order. That order fixes which state each hash index selects, so a change to the
	 * registry or to the filter can change the block that a given chunk gets.
	 */
	private static List<class_2680> createPalette(boolean allowFlammableBlocks) {
		List<class_2680> palette = new ArrayList<>();

		for (class_2248 block : class_7923.field_41175) {
			class_2680 state = block.method_9564();

			if (isAllowedPaletteBlock(state, allowFlammableBlocks)) {
				palette.add(state);
			}
		}

		return List.copyOf(palette);
	}

	/**
	 * A state is rejected as soon as any single check matches: the state property tests,
	 * class_2346 subclasses, the ore and foliage sets, the listed blocks and tags, or a registry
	 * path starting with "potted_" or "infested_".
	 */
	private static boolean isAllowedPaletteBlock(class_2680 state, boolean allowFlammableBlocks) {
		class_2248 block = state.method_26204();
		// blockId is the method_12832 part of the registry id, and the two prefix checks compare
		// only against it.
		String blockId = class_7923.field_41175.method_10221(block).method_12832();

		if (state.method_26215()
				|| !state.method_26227().method_15769()
				|| state.method_31709()
				|| state.method_45474()
				|| !state.method_51366()
				|| !state.method_26225()
				|| !state.method_26234(class_2682.field_12294, class_2338.field_10980)
				|| block instanceof class_2346
				|| isProtectedOre(state)
				|| isDiscardedFoliage(state)
				|| state.method_27852(class_2246.field_9987)
				|| state.method_27852(class_2246.field_10375)
				|| state.method_27852(class_2246.field_10499)
				|| state.method_27852(class_2246.field_31037)
				|| state.method_27852(class_2246.field_10465)
				|| state.method_27852(class_2246.field_10369)
				|| state.method_27852(class_2246.field_16540)
				|| state.method_27852(class_2246.field_10525)
				|| state.method_27852(class_2246.field_10395)
				|| state.method_27852(class_2246.field_10263)
				|| state.method_27852(class_2246.field_10027)
				|| state.method_27852(class_2246.field_10613)
				|| state.method_27852(class_2246.field_10398)
				|| state.method_27852(class_2246.field_10316)
				|| state.method_27852(class_2246.field_38420)
				|| blockId.startsWith("potted_")
				|| blockId.startsWith("infested_")
				|| state.method_26164(class_3481.field_15469)
				|| state.method_26164(class_3481.field_15459)
				|| state.method_26164(class_3481.field_15504)
				|| state.method_26164(class_3481.field_15493)
				|| state.method_26164(class_3481.field_24076)
				|| state.method_26164(class_3481.field_15495)
				|| state.method_26164(class_3481.field_15487)
				|| state.method_26164(class_3481.field_16584)
				|| state.method_26164(class_3481.field_25147)
				|| state.method_26164(class_3481.field_15463)
				|| state.method_26164(class_3481.field_20339)
				|| state.method_26164(class_3481.field_15462)
				|| state.method_26164(class_3481.field_15503)
				|| state.method_26164(class_3481.field_16443)
				|| state.method_26164(class_3481.field_15501)
				|| state.method_26164(class_3481.field_15500)
				|| state.method_26164(class_3481.field_40105)
				|| state.method_26164(class_3481.field_26983)
				|| state.method_26164(class_3481.field_26985)
				|| state.method_26164(class_3481.field_23799)
				|| state.method_26164(class_3481.field_20341)
				|| state.method_26164(class_3481.field_21952)
				|| state.method_26164(class_3481.field_21780)
				|| state.method_26164(class_3481.field_44471)
				|| state.method_26164(class_3481.field_15470)
				|| state.method_26164(class_3481.field_21490)
				|| state.method_26164(class_3481.field_45063)) {
			return false;
		}

		// Runs only after all shared checks pass, and only for the palette built with false.
		if (!allowFlammableBlocks && state.method_50011()) {
			return false;
		}

		return true;
	}

	/**
	 * A piece is kept if its bounds overlap the chunk's block rectangle. The whole piece box is
	 * stored rather than the overlap, and only positions inside this chunk are tested against it.
	 */
	private static void addIntersectingStructurePieces(List<class_3341> protectedBoxes, class_1923 chunkPos, class_3449 structureStart) {
		if (structureStart == null || !structureStart.method_16657()) {
			return;
		}

		for (class_3443 piece : structureStart.method_14963()) {
			class_3341 pieceBounds = piece.method_14935();
			if (pieceBounds.method_14669(chunkPos.method_8326(), chunkPos.method_8328(), chunkPos.method_8327(), chunkPos.method_8329())) {
				protectedBoxes.add(pieceBounds);
			}
		}
	}

	/**
	 * Scans the boxes linearly for each position and stops at the first box that contains it; an
	 * empty list protects nothing.
	 */
	private static boolean isInsideProtectedStructure(class_2338 pos, List<class_3341> protectedStructureBoxes) {
		for (class_3341 protectedBox : protectedStructureBoxes) {
			if (protectedBox.method_14662(pos)) {
				return true;
			}
		}

		return false;
	}

	private static class_2680 pickBlock(class_3218 level, class_1923 chunkPos) {
		// The dimension key class_1937.field_25180 selects NETHER_BLOCK_PALETTE, and every other
		// key selects BLOCK_PALETTE.
		List<class_2680> palette = level.method_27983().equals(class_1937.field_25180) ? NETHER_BLOCK_PALETTE : BLOCK_PALETTE;
		// Math.floorMod keeps the index within 0 to size-1 even when mix is negative; mix of -7
		// with 100 entries gives 93. An empty palette would make floorMod throw
		// ArithmeticException.
		int index = Math.floorMod(mix(chunkPos.field_9181, chunkPos.field_9180), palette.size());
		return palette.get(index);
	}

	// Deterministic hash of the chunk coordinates, so a chunk always gets the same block
	private static int mix(int chunkX, int chunkZ) {
		long hash = 0x9E3779B97F4A7C15L;
		// Integer.toUnsignedLong widens without sign extension, so -1 becomes 4294967295 before
		// the multiply. Giving each coordinate its own multiplier keeps x and z from being treated
		// symmetrically.
		hash ^= Integer.toUnsignedLong(chunkX) * 0xBF58476D1CE4E5B9L;
		hash ^= Integer.toUnsignedLong(chunkZ) * 0x94D049BB133111EBL;

		// Alternating shift-xor and multiply rounds spread the input bits across all 64 bits, and
		// long multiplication wraps on overflow.
		hash ^= hash >>> 30;
		hash *= 0xBF58476D1CE4E5B9L;
		hash ^= hash >>> 27;
		hash *= 0x94D049BB133111EBL;
		hash ^= hash >>> 31;

		// The cast keeps only the low 32 bits, which can be negative; pickBlock handles the sign.
		return (int) hash;
	}
}
