// Stand-in for Minecraft 1.20.1's Uniform; not the real code.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private final float[] floats;
    private final int[] ints;

    public Uniform(String type, double[] values) {
        floats = type.equals("int") ? null : new float[values.length];
        ints = floats == null ? new int[values.length] : null;
        for (int i = 0; i < values.length; i++) {
            if (ints != null) ints[i] = (int) values[i];
            else floats[i] = (float) values[i];
        }
    }

    /** set */
    public void m_5985_(float x) {
        // Only stores the value, while Minecraft's Uniform also marks itself dirty for upload.
        floats[0] = x;
    }

    /** set */
    public void m_5889_(float x, float y, float z) {
        floats[0] = x;
        floats[1] = y;
        floats[2] = z;
    }

    /** set */
    public void m_142617_(int x) {
        ints[0] = x;
    }

    public float[] getFloats() {
        return floats;
    }

    public int[] getInts() {
        return ints;
    }
}
