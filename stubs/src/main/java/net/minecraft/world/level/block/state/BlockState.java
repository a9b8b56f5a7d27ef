// Stand-in for Minecraft: a block with values for its properties; immutable, equal by value.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
        }
        return (T) values.get(property);
    }

    /**
     * Vanilla returns one shared instance per state, but this builds a new state each time that is
     * only equal by value, so compare states with equals. It also accepts a value outside the
     * property's possible values, which vanilla rejects.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** The state with one property set from its saved form, such as "facing=north". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState with(String assignment) {
        String[] parts = assignment.split("=");
        for (Property property : values.keySet()) {
            for (Object value : property.getPossibleValues()) {
                if (property.getName().equals(parts[0]) && property.getName((Comparable) value).equals(parts[1])) {
                    return m_61124_(property, (Comparable) value);
                }
            }
        }
        throw new IllegalArgumentException("No property value " + assignment + " in " + this);
    }

    public int getLightEmission() {
        return block.getLightEmission(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && other.block == block && other.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        String properties = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName(e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
        return ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : properties);
    }
}
