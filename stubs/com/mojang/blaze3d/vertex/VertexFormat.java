// Stand-in for Minecraft 1.20.1's VertexFormat; not the real code.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "format: " + name;
    }

    public enum Mode {
        QUADS
    }
}
