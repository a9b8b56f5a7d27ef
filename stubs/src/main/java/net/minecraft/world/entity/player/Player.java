// Stand-in for Minecraft: a player with an inventory, abilities and the messages shown to them.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /** What was shown to the player, "[chat] ..." or "[action bar] ...", oldest first. */
    public final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives the empty stack here, while the game keeps an off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.f_41583_;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        // An off-hand stack is ignored.
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(0, stack);
        }
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        m_9236_().dropItem(m_20183_(), stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
