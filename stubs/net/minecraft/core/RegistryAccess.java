// Stand-in for Minecraft's RegistryAccess (stubs/): not the real game.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
