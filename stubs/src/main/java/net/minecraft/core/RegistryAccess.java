// Stand-in for Minecraft: access to the registries, handed to recipes (the stand-in's registries are global).
package net.minecraft.core;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
}
