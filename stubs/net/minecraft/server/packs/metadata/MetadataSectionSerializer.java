// Stand-in for Minecraft 1.20.1's MetadataSectionSerializer; not the real code.
package net.minecraft.server.packs.metadata;

import com.google.gson.JsonObject;

public interface MetadataSectionSerializer<T> {
    /** getMetadataSectionName */
    String m_7991_();

    /** fromJson */
    T m_6322_(JsonObject json);
}
