// Stand-in for Minecraft 1.20.1's Property; not the real code.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

/**
 * Equality here is identity; Minecraft compares properties by name, value class and values.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, Collection<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = List.copyOf(values);
    }

    /** getName */
    public String m_61708_() {
        return name;
    }

    /** getValueClass */
    public Class<T> m_61709_() {
        return valueClass;
    }

    /** getPossibleValues */
    public Collection<T> m_6908_() {
        return values;
    }

    /** getName(value) */
    public String m_6940_(T value) {
        return value.toString();
    }

    @Override
    public String toString() {
        return name;
    }
}
