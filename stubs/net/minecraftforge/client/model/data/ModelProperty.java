// Stand-in for Forge 47's ModelProperty; not the real code.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
}
