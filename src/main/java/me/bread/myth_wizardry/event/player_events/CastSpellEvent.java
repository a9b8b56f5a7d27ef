/*
 * Charges mana for spells that mage players cast from a wand while the mana system is enabled, and
 * cancels the spell event when that charge fails. At common setup it registers three handlers on
 * the WizardryEventBus singleton, one each for the Pre, Finish and Tick stages of SpellCastEvent.
 * Each handler computes the same scaled cost and passes it to consumeManaWithCurrentMode, which
 * reads the player's mode and fallback flags from WizardData. After a successful Finish or Tick
 * charge, the held stack is recharged through CastItemUtils if it is an IManaItem.
 */
package me.bread.myth_wizardry.event.player_events;

import com.binaris.wizardry.api.content.event.SpellCastEvent;
import com.binaris.wizardry.api.content.item.IManaItem;
import com.binaris.wizardry.api.content.util.CastItemUtils;
import com.binaris.wizardry.core.event.WizardryEventBus;

import me.bread.myth_wizardry.data.ManaData;
import me.bread.myth_wizardry.data.WizardData;
import me.bread.myth_wizardry.utils.ConfigHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * The class is subscribed on the mod bus because FMLCommonSetupEvent is delivered there, so the
 * handlers below are registered once, when that event fires.
 */
@Mod.EventBusSubscriber(modid = "myth_wizardry", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CastSpellEvent {
    @SubscribeEvent
    public static void onModSetup(FMLCommonSetupEvent event) {
        registerSpellHandlers();
    }

    private static void registerSpellHandlers() {
        WizardryEventBus bus = WizardryEventBus.getInstance();

        // The Pre and Finish handlers run the same checks and cost formula, and each calls
        // consumeManaWithCurrentMode, so a cast that raises both events is charged in each of
        // them.
        bus.register(SpellCastEvent.Pre.class, event -> {
            // Only wand casts are charged; casts from any other source pass through without
            // touching mana.
            if (event.getSource() != SpellCastEvent.Sources.WAND) return;

            if (event.getCaster() instanceof ServerPlayer player) {
                if (event.getCaster().m_9236_().m_5776_()) return;
                if (ManaData.isMage(player) && ConfigHelper.isManaSystemEnabled()) {
                    int baseCost = event.getSpell().getCost();
                    float costModifier = event.getModifiers().get("ebwizardry.cost");
                    // The cost is the spell's base cost scaled by the ebwizardry.cost modifier,
                    // truncated toward zero and floored at 1. A base of 10 with a modifier of 0.75
                    // gives 7, and a base of 1 with a modifier of 0.5 gives 0, which is raised to
                    // 1.
                    int manaCost = Math.max(1, (int) (baseCost * costModifier));

                    if (!consumeManaWithCurrentMode(player, manaCost, false)) {
                        // A failed charge cancels the event, while a successful one leaves it
                        // unchanged.
                        event.setCanceled(true);
                    }
                }
            }
        });

        bus.register(SpellCastEvent.Finish.class, event -> {
            if (event.getSource() != SpellCastEvent.Sources.WAND) return;

            if (event.getCaster() instanceof ServerPlayer player) {
                if (event.getCaster().m_9236_().m_5776_()) return;
                if (ManaData.isMage(player) && ConfigHelper.isManaSystemEnabled()) {
                    int baseCost = event.getSpell().getCost();
                    float costModifier = event.getModifiers().get("ebwizardry.cost");
                    int manaCost = Math.max(1, (int) (baseCost * costModifier));

                    if (!consumeManaWithCurrentMode(player, manaCost, false)) {
                        event.setCanceled(true);
                    } else {
                        // The held stack is recharged only after a successful charge. If its
                        // m_41720_() is an IManaItem, it receives the amount that
                        // CastItemUtils.getAccumulatedCastCost derives from the spell, the casting
                        // ticks and manaCost.
                        ItemStack wand = player.m_21205_();
                        IManaItem manaItem = wand.m_41720_() instanceof IManaItem mana ? mana : null;

                        if (manaItem != null) manaItem.rechargeMana(wand, CastItemUtils.getAccumulatedCastCost(
                                event.getSpell(),
                                event.getContext().castingTicks(),
                                manaCost));
                    }
                }
            }
        });

        bus.register(SpellCastEvent.Tick.class, event -> {
            if (event.getSource() != SpellCastEvent.Sources.WAND) return;

            if (event.getCaster() instanceof ServerPlayer player) {
                if (!ManaData.isMage(player) || !ConfigHelper.isManaSystemEnabled()) return;

                // Continuous spells are charged once every 20 casting ticks
                int ticks = event.getContext().castingTicks();
                // Ticks 20, 40 and 60 each charge the full manaCost computed below, and a count of
                // 0 passes this check as well.
                if (ticks % 20 != 0) return;

                int baseCost = event.getSpell().getCost();
                float costModifier = event.getModifiers().get("ebwizardry.cost");
                int manaCost = Math.max(1, (int) (baseCost * costModifier));

                if (!consumeManaWithCurrentMode(player, manaCost, true)) {
                    event.setCanceled(true);
                } else {
                    ItemStack wand = player.m_21205_();
                    IManaItem manaItem = wand.m_41720_() instanceof IManaItem mana ? mana : null;

                    if (manaItem != null) manaItem.rechargeMana(wand, CastItemUtils.getAccumulatedCastCost(
                            event.getSpell(),
                            event.getContext().castingTicks(),
                            manaCost));
                }
            }
        });
    }

    // Mode 0 draws on the wand, mode 1 on the player's own mana, mode 2 splits the cost between both;
    // manaFirst / manaSecond allow falling back to the other source in modes 0 and 1.
    private static boolean consumeManaWithCurrentMode(Player player, int cost, boolean isTickEvent) {
        // A player that is not a ServerPlayer is never charged, and the call reports success.
        if (!(player instanceof ServerPlayer serverPlayer)) return true;

        boolean manaFirst = WizardData.getManaFirst(serverPlayer);
        boolean manaSecond = WizardData.getManaSecond(serverPlayer);
        int mode = WizardData.getMode(serverPlayer);

        ItemStack wand = serverPlayer.m_21205_();
        IManaItem manaItem = wand.m_41720_() instanceof IManaItem mana ? mana : null;
        // A stack that is not an IManaItem counts as a wand holding 0 mana, so the fallback
        // branches below compute 0 from the wand and never call methods on the null manaItem.
        int wandMana = manaItem != null ? manaItem.getMana(wand) : 0;
        int playerMana = ManaData.getCurrentMana(serverPlayer);
        int totalMana = wandMana + playerMana;

        // When wand and player together fall short, nothing is removed and the call fails. This
        // check also guarantees that in mode 1 whatever the player cannot cover fits within the
        // wand's mana.
        if (totalMana < cost) return false;

        int remaining = cost;

        switch (mode) {
            case 0 -> {
                if (manaFirst) {
                    // The wand's share is subtracted from remaining without a consumeMana call
                    // here, and only the part the wand cannot cover is removed from the player.
                    // With wand 3, player 10 and cost 5, the wand counts for 3 and the player
                    // loses 2.
                    int fromWand = Math.min(wandMana, remaining);
                    if (manaItem != null && fromWand > 0) {
                        remaining -= fromWand;
                    }

                    if (remaining > 0) {
                        int fromPlayer = Math.min(playerMana, remaining);
                        ManaData.removeMana(serverPlayer, fromPlayer);
                        remaining -= fromPlayer;
                    }
                } else {
                    // Without manaFirst the wand alone must hold the whole cost, the player is not
                    // drawn on, and otherwise the charge fails.
                    if (manaItem != null && wandMana >= cost) {
                        remaining = 0;
                    } else {
                        return false;
                    }
                }
            }
            case 1 -> {
                if (manaSecond) {
                    // The player pays first and the wand gives the rest. With player 3, wand 10
                    // and cost 5, the player loses 3 and the wand gives 2.
                    int fromPlayer = Math.min(playerMana, remaining);
                    if (fromPlayer > 0) {
                        ManaData.removeMana(serverPlayer, fromPlayer);
                        remaining -= fromPlayer;
                    }
                    if (remaining > 0) {
                        if (ManaData.getCurrentMana(player) >= remaining) {
                            break;
                        } else {
                            int fromWand = Math.min(wandMana, remaining);
                            if (fromWand > 0) {
                                remaining -= fromWand;
                                manaItem.consumeMana(wand, fromWand, player);
                            } else return false;
                        }
                    }
                } else {
                    // Without manaSecond the player alone must cover the whole cost.
                    if (playerMana >= cost) {
                        ManaData.removeMana(serverPlayer, cost);
                        remaining = 0;
                    } else {
                        return false;
                    }
                }
            }
            case 2 -> {
                // Integer division leaves any odd point in the remainder, so a cost of 5 asks 2 of
                // the wand and 2 of the player, leaving 1.
                int halfCost = cost / 2;
                int fromWandHalf = Math.min(wandMana, halfCost);
                if (manaItem != null && fromWandHalf > 0) {
                    manaItem.consumeMana(wand, fromWandHalf, player);
                    remaining -= fromWandHalf;
                }
                int fromPlayerHalf = Math.min(playerMana, halfCost);
                if (fromPlayerHalf > 0) {
                    ManaData.removeMana(serverPlayer, fromPlayerHalf);
                    remaining -= fromPlayerHalf;
                }

                if (remaining > 0) {
                    // The leftover goes to the wand only when the player's current mana cannot
                    // cover it; otherwise the next block takes it from the player. For cost 5 with
                    // wand 10 and player 10, each source gives 2 and the player gives the last 1.
                    if (ManaData.getCurrentMana(player) < remaining) {
                        int fromWandRest = Math.min(wandMana - fromWandHalf, remaining);
                        if (fromWandRest > 0) {
                            remaining -= fromWandRest;
                            manaItem.consumeMana(wand, fromWandRest, player);
                        }
                    }
                }
                if (remaining > 0) {
                    // Subtracting the half already taken keeps each source within its starting
                    // amount. With cost 7, wand 1 and player 10, the wand gives 1 and the player
                    // gives 3 plus 3.
                    int fromPlayerRest = Math.min(playerMana - fromPlayerHalf, remaining);
                    if (fromPlayerRest > 0) {
                        ManaData.removeMana(serverPlayer, fromPlayerRest);
                        remaining -= fromPlayerRest;
                    }
                }
            }
            // Any mode other than 0, 1 or 2 fails the charge without removing mana.
            default -> {
                return false;
            }
        }
        // The result is true only when the chosen branches brought remaining down to zero.
        return remaining <= 0;
    }
}
