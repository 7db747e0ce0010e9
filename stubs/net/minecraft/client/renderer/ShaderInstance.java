// Stand-in for Minecraft 1.20.1's ShaderInstance; not the real code.
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private final Map<String, Uniform> uniforms = new HashMap<>();
    private final boolean blend;

    public ShaderInstance(ResourceProvider provider, ResourceLocation name, VertexFormat format) throws IOException {
        JsonObject json;
        try (InputStream in = open(provider, name, ".json")) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The shader sources are only opened to check that they exist and are then closed;
        // Minecraft compiles and links them into a GL program.
        open(provider, new ResourceLocation(json.get("vertex").getAsString()), ".vsh").close();
        open(provider, new ResourceLocation(json.get("fragment").getAsString()), ".fsh").close();
        for (JsonElement element : json.has("uniforms") ? json.getAsJsonArray("uniforms") : new JsonArray()) {
            JsonObject uniform = element.getAsJsonObject();
            JsonArray values = uniform.getAsJsonArray("values");
            double[] initial = new double[uniform.get("count").getAsInt()];
            for (int i = 0; i < initial.length; i++) initial[i] = values.get(values.size() == 1 ? 0 : i).getAsDouble();
            uniforms.put(uniform.get("name").getAsString(), new Uniform(uniform.get("type").getAsString(), initial));
        }
        this.blend = json.has("blend");
    }

    private static InputStream open(ResourceProvider provider, ResourceLocation id, String extension) throws IOException {
        ResourceLocation file = new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + extension);
        return provider.m_213713_(file).orElseThrow(() -> new FileNotFoundException(file.toString())).m_215507_();
    }

    /** getUniform */
    public Uniform m_173348_(String name) {
        return uniforms.get(name);
    }

    /** apply */
    public void m_173363_() {
        // Only switches blending; Minecraft's apply also binds the program and uploads samplers
        // and uniforms.
        if (blend) RenderSystem.enableBlend();
        else RenderSystem.disableBlend();
    }
}
