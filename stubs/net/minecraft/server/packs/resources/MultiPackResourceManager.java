// Stand-in for Minecraft 1.20.1's MultiPackResourceManager; not the real code.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final ClassLoader loader;

    public MultiPackResourceManager(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        List<Resource> stack = m_213829_(location);
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack.get(stack.size() - 1));
    }

    @Override
    public List<Resource> m_213829_(ResourceLocation location) {
        try {
            List<Resource> stack = new ArrayList<>();
            // Each classpath match is put at the front, so the first match comes last and
            // m_213713_ returns it, whereas Minecraft orders by pack.
            for (URL url : Collections.list(loader.getResources("assets/" + location.m_135827_() + "/" + location.m_135815_())))
                stack.add(0, new Resource(url));
            return stack;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
