/*
 * Registers an operator command that reads and changes an integer stored under the "progression"
 * key in the tag of the caller's main-hand item. Each of the four subcommands (set, add, get,
 * reset) maps to one helper. Every helper repeats the same two guards, a player source and a
 * non-empty main-hand stack, and returns 0 when either fails. Changes are written into the held
 * stack's own tag, so they stay with that item.
 */
package me.bread.myth_wizardry.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "myth_wizardry")
public class ProgressionCommand {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Both numeric arguments have a lower bound of 0, so add can never lower the value; only
        // set or reset can.
        dispatcher.register(Commands.m_82127_("progression")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(0))
                                .executes(context -> setProgression(context.getSource(),
                                        IntegerArgumentType.getInteger(context, "value")))))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(0))
                                .executes(context -> addProgression(context.getSource(),
                                        IntegerArgumentType.getInteger(context, "value")))))
                .then(Commands.m_82127_("get")
                        .executes(context -> getProgression(context.getSource())))
                .then(Commands.m_82127_("reset")
                        .executes(context -> resetProgression(context.getSource()))));
    }

    private static int setProgression(CommandSourceStack source, int value) {
        Player player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("Only players can use this command!"));
            return 0;
        }

        // Only the main hand is read; an item held in the other hand is never touched.
        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41619_()) {
            source.m_81352_(Component.m_237113_("You must hold an item in your main hand!"));
            return 0;
        }

        // The tag from m_41784_ is written directly, and any earlier progression value is replaced
        // rather than combined.
        CompoundTag tag = mainHand.m_41784_();
        tag.m_128405_("progression", value);

        source.m_288197_(() -> Component.m_237113_("Set progression to " + value + " for " + mainHand.m_41611_()), true);
        return 1;
    }

    private static int addProgression(CommandSourceStack source, int value) {
        Player player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("Only players can use this command!"));
            return 0;
        }

        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41619_()) {
            source.m_81352_(Component.m_237113_("You must hold an item in your main hand!"));
            return 0;
        }

        CompoundTag tag = mainHand.m_41784_();
        // This is plain int addition: a stored 2147483600 plus 100 wraps to −2147483596, and that
        // wrapped value is both stored and reported.
        int current = tag.m_128451_("progression");
        tag.m_128405_("progression", current + value);

        // The message recomputes current + value, which gives the same sum that was just stored.
        source.m_288197_(() -> Component.m_237113_("Added " + value + " to progression. New value: " + (current + value)), true);
        return 1;
    }

    private static int getProgression(CommandSourceStack source) {
        Player player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("Only players can use this command!"));
            return 0;
        }

        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41619_()) {
            source.m_81352_(Component.m_237113_("You must hold an item in your main hand!"));
            return 0;
        }

        CompoundTag tag = mainHand.m_41784_();
        int progression = tag.m_128451_("progression");

        source.m_288197_(() -> Component.m_237113_("Progression: " + progression + " (" + mainHand.m_41611_() + ")"), true);
        // The stored value is the command's result, so a stored 0 looks the same as the 0 returned
        // by the failure paths.
        return progression;
    }

    private static int resetProgression(CommandSourceStack source) {
        Player player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("Only players can use this command!"));
            return 0;
        }

        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41619_()) {
            source.m_81352_(Component.m_237113_("You must hold an item in your main hand!"));
            return 0;
        }

        CompoundTag tag = mainHand.m_41784_();
        // The key is removed rather than set to 0, so after a reset the tag holds no progression
        // entry at all.
        tag.m_128473_("progression");

        source.m_288197_(() -> Component.m_237113_("Reset progression for " + mainHand.m_41611_()), true);
        return 1;
    }
}
