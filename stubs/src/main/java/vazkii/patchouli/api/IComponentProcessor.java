// Stand-in for Patchouli: fills a template's #key# variables for one page.
package vazkii.patchouli.api;

import net.minecraft.world.level.Level;

public interface IComponentProcessor {
    void setup(Level level, IVariableProvider variables);

    IVariable process(Level level, String key);
}
