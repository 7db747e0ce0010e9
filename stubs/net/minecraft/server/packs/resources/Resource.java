// Stand-in for Minecraft 1.20.1's Resource; not the real code.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Resource {
    private final URL file;

    public Resource(URL file) {
        this.file = file;
    }

    /** open */
    public InputStream m_215507_() throws IOException {
        return file.openStream();
    }

    /** metadata: the .mcmeta beside it */
    public ResourceMetadata m_215509_() throws IOException {
        try (InputStream stream = new URL(file, file.getPath().substring(file.getPath().lastIndexOf('/') + 1) + ".mcmeta").openStream()) {
            return ResourceMetadata.of(JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (FileNotFoundException missing) {
            return ResourceMetadata.of(new JsonObject());
        }
    }
}
