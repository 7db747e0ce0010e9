// Stand-in for Minecraft 1.20.1's ResourceMetadata; not the real code.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public interface ResourceMetadata {
    /** getSection */
    <T> Optional<T> m_214059_(MetadataSectionSerializer<T> serializer);

    static ResourceMetadata of(JsonObject json) {
        return new ResourceMetadata() {
            @Override
            public <T> Optional<T> m_214059_(MetadataSectionSerializer<T> serializer) {
                return Optional.ofNullable(json.getAsJsonObject(serializer.m_7991_())).map(serializer::m_6322_);
            }
        };
    }
}
