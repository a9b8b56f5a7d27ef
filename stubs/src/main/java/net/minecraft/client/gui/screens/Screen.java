// Stand-in for Minecraft: a screen, holding the widgets that mods added to it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;

public class Screen {
    public final int width = 427;
    public final int height = 240;
    public final List<Button> addedWidgets = new ArrayList<>();
}
