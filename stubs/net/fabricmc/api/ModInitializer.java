package net.fabricmc.api;

// Stands in for Fabric Loader's ModInitializer.
public interface ModInitializer {
	void onInitialize();
}
