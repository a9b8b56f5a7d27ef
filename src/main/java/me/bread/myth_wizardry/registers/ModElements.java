/*
 * Registers two spell elements, wind and aqua, in the wizardry element registry under the
 * myth_wizardry namespace.
 */
package me.bread.myth_wizardry.registers;

import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.core.registry.EBRegistries;

import me.bread.myth_wizardry.elements.Aqua;
import me.bread.myth_wizardry.elements.Wind;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModElements {
    public static final DeferredRegister<Element> ELEMENTS = DeferredRegister.create(EBRegistries.ELEMENT, "myth_wizardry");

    /**
     * Each constructor reference acts as the supplier, so an element instance is built only when
     * the register fires.
     */
    public static final RegistryObject<Element> WIND = ELEMENTS.register("wind", Wind::new);
    public static final RegistryObject<Element> AQUA = ELEMENTS.register("aqua", Aqua::new);
}
