// Stand-in for the game's launcher: starts a world with the mod and takes the player's actions as typed lines.
package net.minecraft.client.main;

import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.content.item.WandItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RecordingBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import vazkii.patchouli.client.book.BookEntryReader;

public class Main {
    public final Minecraft mc = Minecraft.m_91087_();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final StringBuilder out = new StringBuilder();

    public Main() {
        ModLoader.load();
        RecipeManager recipes = new RecipeManager();
        recipes.load();
        ClientLevel clientLevel = new ClientLevel(recipes.sentToClient());
        level = new ServerLevel(recipes, clientLevel);
        player = new ServerPlayer(level);
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = new LocalPlayer(clientLevel);
        mc.serverPlayer = player;
        mc.screen = null;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /**
     * Ignores its arguments and reads the player's actions as lines from standard input until end
     * of input or a line reading quit. Minecraft's Main instead parses launch options from its
     * arguments and starts the game client.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        System.out.println("World started; the player stands at 0 0 0. Type help for the verbs.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("quit"); line = in.readLine()) {
            System.out.print(game.run(line));
        }
    }

    public String run(String line) {
        out.setLength(0);
        String[] words = line.strip().split("\\s+");
        try {
            if (line.startsWith("/")) {
                command(line.strip().substring(1));
            } else {
                switch (words[0]) {
                    case "hold" -> hold(words);
                    case "use" -> use(words);
                    case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    case "key" -> key(words[1]);
                    case "inventory" -> {
                        mc.setScreen(new InventoryScreen(mc.f_91074_));
                        widgets();
                    }
                    case "click" -> click(Integer.parseInt(words[1]));
                    case "cast" -> cast(Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : -1);
                    case "loot" -> loot(new ResourceLocation(words[1]));
                    case "book" -> book(new ResourceLocation(words[1]));
                    case "look" -> look(words);
                    case "setblock" -> setblock(words);
                    case "frame" -> frame();
                    case "hopper" -> hopper(words);
                    default -> print("verbs: /<command>, hold [<item> [count] [key=int ...]], use [x y z], tick [n], key <mapping>,"
                            + " inventory, click <n>, cast <cost> [ticks], loot <table>, book <entry>, look [x y z], setblock <x y z> <block> [property=value ...], frame, hopper <x y z> [out], quit");
                }
            }
        } catch (RuntimeException | ReflectiveOperationException | java.io.IOException e) {
            print("failed: " + e);
        }
        for (Player shown : List.of(player, mc.f_91074_)) {
            shown.messages.forEach(this::print);
            shown.messages.clear();
        }
        level.droppedItems.forEach(stack -> print("dropped " + stack));
        level.droppedItems.clear();
        return out.toString();
    }

    private void print(String text) {
        out.append(text).append('\n');
    }

    private void command(String input) {
        CommandSourceStack source = new CommandSourceStack(player, level, 4);
        try {
            print("returned " + dispatcher.execute(input, source));
        } catch (CommandSyntaxException e) {
            print("[error] " + e.getMessage());
            List<String> suggestions = dispatcher.getCompletionSuggestions(input + " ", source);
            if (!suggestions.isEmpty()) {
                print("suggestions: " + String.join(", ", suggestions));
            }
        }
    }

    private void hold(String[] words) {
        if (words.length == 1) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            print("holding nothing");
            return;
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
        if (item == null) {
            print("unknown item " + words[1]);
            return;
        }
        ItemStack stack = new ItemStack(item, words.length > 2 && words[2].matches("\\d+") ? Integer.parseInt(words[2]) : 1);
        for (int i = 2; i < words.length; i++) {
            if (words[i].contains("=")) {
                stack.m_41784_().m_128405_(words[i].substring(0, words[i].indexOf('=')), Integer.parseInt(words[i].substring(words[i].indexOf('=') + 1)));
            }
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        print("holding " + stack);
    }

    private void use(String[] words) {
        if (words.length == 4) {
            BlockPos pos = position(words);
            BlockState state = level.m_8055_(pos);
            print("use " + state + ": " + state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
        } else if (player.m_21205_().m_41619_()) {
            print("nothing in hand");
        } else {
            var result = player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
            print("use " + result.getResult());
        }
        print("holding " + player.m_21205_());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        print("game time " + level.m_46467_());
    }

    private void key(String name) {
        KeyMapping mapping = mc.keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst().orElse(null);
        if (mapping == null) {
            print("no key mapping " + name);
            return;
        }
        mapping.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(mapping.getKeyCode()));
    }

    private void click(int n) {
        if (mc.screen == null || n < 1 || n > mc.screen.addedWidgets.size()) {
            print("no widget " + n);
            return;
        }
        mc.screen.addedWidgets.get(n - 1).m_5691_();
        widgets();
    }

    private void widgets() {
        int n = 1;
        for (Button widget : mc.screen.addedWidgets) {
            print("widget " + n++ + ": " + widget.getMessage().getString());
        }
    }

    private void cast(int cost, int ticks) {
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof WandItem wand)) {
            print("not holding a wand");
            return;
        }
        int cast = wand.cast(held, player, new Spell(cost, ticks >= 0), Math.max(ticks, 0));
        print(cast < 0 ? "cast cancelled" : ticks >= 0 ? "cast for " + cast + " ticks" : "cast");
        print("wand mana " + wand.getMana(held) + ", player data " + player.getPersistentData());
    }

    private void loot(ResourceLocation table) {
        List<ItemStack> items = level.getLootTable(table).getRandomItems(new LootContext(level));
        print(items.isEmpty() ? "the chest held nothing" : "the chest held:");
        items.forEach(stack -> print("  " + stack + " (" + stack.getRarity() + ")"));
    }

    private void book(ResourceLocation entry) throws java.io.IOException, ReflectiveOperationException {
        int n = 1;
        for (BookEntryReader.Page page : BookEntryReader.read(mc.f_91073_, entry)) {
            print("page " + n++ + " (" + page.type() + "):");
            page.values().forEach((key, value) -> print("  " + key + " = " + value));
        }
    }

    private void look(String[] words) {
        if (words.length == 4) {
            BlockPos pos = position(words);
            BlockState state = level.m_8055_(pos);
            print(state + ", light " + state.getLightEmission());
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) {
                print("block entity " + blockEntity.saveWithoutMetadata());
            }
        } else {
            print("holding " + player.m_21205_());
            for (int i = 1; i < player.m_150109_().items.size(); i++) {
                if (!player.m_150109_().items.get(i).m_41619_()) {
                    print("slot " + i + ": " + player.m_150109_().items.get(i));
                }
            }
            print("persistent data " + player.getPersistentData());
        }
    }

    private void setblock(String[] words) {
        BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[4])).m_49966_();
        for (int i = 5; i < words.length; i++) {
            state = state.with(words[i]);
        }
        level.m_7731_(position(words), state, 3);
        print("set " + state);
    }

    private void frame() {
        RecordingBuffers buffers = new RecordingBuffers();
        ItemRenderer items = mc.m_91291_();
        items.drawn.clear();
        for (BlockEntity blockEntity : mc.f_91073_.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) {
                PoseStack pose = new PoseStack();
                BlockPos pos = blockEntity.m_58899_();
                pose.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                renderer.m_6922_(blockEntity, mc.partialTick, pose, buffers, 0xF000F0, OverlayTexture.f_118083_);
            }
        }
        for (ItemRenderer.DrawnItem item : items.drawn) {
            print(String.format("item %s (%s) at %.2f %.2f %.2f, scale %.2f", item.stack().getId(), item.context(),
                    item.position().x(), item.position().y(), item.position().z(), item.scale()));
        }
        buffers.vertices.forEach((type, vertices) -> print(type + ": " + vertices.size() + " vertices"));
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        if (mc.screen != null) {
            mc.screen.addedWidgets.forEach(widget -> widget.renderWidget(graphics));
        }
        graphics.fills.forEach(fill -> print("fill " + fill));
        graphics.blits.forEach(blit -> print("texture " + blit));
        ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0, 0);
        MinecraftForge.EVENT_BUS.post(camera);
        print(String.format("camera yaw %.3f pitch %.3f", camera.getYaw(), camera.getPitch()));
    }

    private void hopper(String[] words) {
        BlockEntity blockEntity = level.m_7702_(position(words));
        IItemHandler handler = blockEntity == null ? null : blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElse(null);
        if (handler == null) {
            print("nothing there takes items");
            return;
        }
        ItemStack held = player.m_21205_();
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            if (words.length > 4) {
                ItemStack taken = handler.extractItem(slot, 1, false);
                if (!taken.m_41619_()) {
                    print("took " + taken);
                    player.m_150109_().m_36054_(taken);
                    return;
                }
            } else if (!held.m_41619_() && handler.insertItem(slot, held.m_41777_().m_41620_(1), false).m_41619_()) {
                held.m_41774_(1);
                break;
            }
        }
        print(words.length > 4 ? "nothing to take" : "holding " + held);
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
