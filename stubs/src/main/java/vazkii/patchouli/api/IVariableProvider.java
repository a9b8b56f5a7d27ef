// Stand-in for Patchouli: the variables a page sets.
package vazkii.patchouli.api;

public interface IVariableProvider {
    IVariable get(String key);

    boolean has(String key);
}
