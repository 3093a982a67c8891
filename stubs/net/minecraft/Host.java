/*
 * Boots the mod from its fabric.mod.json. It names itself the Mixin service, adds each listed
 * mixin config and moves Mixin to its default phase through the consumer that wire stored. It then
 * installs an agent that weaves each net/minecraft/class_ class as it loads, and runs each main
 * entry point. main then generates the chunks given as X,Z arguments and prints per-block counts
 * over the whole column.
 */
package net.minecraft;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

// Stands in for Fabric Loader and the game: boots the mod, its mixins woven by the real Mixin library
// (for which it is the service), and generates chunks.
public final class Host extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static IConsumer<Phase> phaseConsumer;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String[] args) throws Exception {
		boot();
		try {
			List<class_2680> column = column(args[1]);
			class_3218 world = new class_3218(switch (args[0]) {
				case "overworld" -> class_1937.field_25179;
				case "the_nether" -> class_1937.field_25180;
				default -> throw new IllegalArgumentException("unknown dimension " + args[0]);
			}, column);
			for (int i = 2; i < args.length; i++) {
				String[] xz = args[i].split(",", 2);
				class_1923 pos = new class_1923(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]));
				class_2791 chunk = generate(world, new class_2791(pos, -64, column.size()) {
				});
				Map<String, Integer> counts = new TreeMap<>();
				for (int j = 0; j < 256 * column.size(); j++) {
					counts.merge(id(chunk.method_8320(new class_2338(j % 16, -64 + j / 256, j / 16 % 16))), 1, Integer::sum);
				}
				System.out.println(args[i] + " " + counts);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.err.println(e + "\nusage: overworld|the_nether BLOCK,BLOCK,... X,Z [X,Z ...]");
			System.exit(2);
		}
	}

	// The default states of the blocks with these comma-separated ids.
	public static List<class_2680> column(String ids) {
		List<class_2680> column = new ArrayList<>();
		for (String id : ids.split(",")) {
			column.add(block(id).method_9564());
		}
		return column;
	}

	private static class_2248 block(String id) {
		for (class_2248 block : class_7923.field_41175) {
			if (id(block.method_9564()).equals(id)) {
				return block;
			}
		}
		throw new IllegalArgumentException("unknown block " + id);
	}

	public static String id(class_2680 state) {
		return class_7923.field_41175.method_10221(state.method_26204()).method_12832();
	}

	// Adds the chunk to the world and runs the FEATURES status task on it.
	public static class_2791 generate(class_3218 world, class_2791 chunk) {
		world.chunks.put(class_1923.method_8331(chunk.method_12004().field_9181, chunk.method_12004().field_9180), chunk);
		return class_9310.method_57610(new class_9312(world, world.generator), null, null, chunk).join();
	}

	// Fabric Loader's part. Minecraft's classes must load after it, to be woven.
	public static void boot() throws Exception {
		JsonObject mod = new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
		System.setProperty("mixin.service", Host.class.getName());
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		phaseConsumer.accept(Phase.DEFAULT);
		IMixinTransformer transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				String className = name.replace('/', '.');
				try {
					return name.startsWith("net/minecraft/class_") ? transformer.transformClassBytes(className, className, bytes) : null;
				} catch (Throwable throwable) {
					// Else the JVM would load the class unwoven without a word.
					throwable.printStackTrace();
					throw throwable;
				}
			}
		});
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
	}

	public void wire(Phase phase, IConsumer<Phase> consumer) {
		phaseConsumer = consumer;
	}

	public String getName() {
		return "Host";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return null;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	public ClassNode getClassNode(String name) throws IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
		return getClassNode(name, runTransformers, 0);
	}

	/**
	 * runTransformers is ignored: the node is the class file as ASM's ClassReader reads it from
	 * the system class path.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, readerFlags);
		return node;
	}

	private record Key(String name) implements IPropertyKey {
	}

	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(properties.get(key), defaultValue);
	}
}
