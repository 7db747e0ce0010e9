// Stand-in for LWJGL's GL11; not the real code.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public final class GL11 {
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_TEXTURE_BINDING_2D = 0x8069;

    /**
     * Unlike LWJGL, which calls the native OpenGL driver and needs a current context, this stub
     * keeps GL state only in these static fields.
     */
    private static final Set<Integer> ENABLED = new HashSet<>();
    private static int boundTexture2d;

    private GL11() {}

    public static void glEnable(int cap) {
        ENABLED.add(cap);
    }

    public static void glDisable(int cap) {
        ENABLED.remove(cap);
    }

    public static boolean glIsEnabled(int cap) {
        return ENABLED.contains(cap);
    }

    public static void glBindTexture(int target, int texture) {
        if (target == GL_TEXTURE_2D) boundTexture2d = texture;
    }

    public static int glGetInteger(int pname) {
        return pname == GL_TEXTURE_BINDING_2D ? boundTexture2d : 0;
    }
}
