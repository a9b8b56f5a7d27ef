/*
 * Declares no members, so it registers no loot modifiers.
 */
package me.bread.myth_wizardry.registers;

public class ModLootModifiers {
}
