// Stand-in for how ModernFix builds client integrations (ModernFix for Minecraft 1.20.1 / Forge 47); not the real code.
package org.embeddedt.modernfix;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.embeddedt.modernfix.api.entrypoint.ModernFixClientIntegration;

public final class ModernFixClient {
    /** In a [[mods]] entry. */
    private static final Pattern ENTRYPOINT = Pattern.compile(
            "^\"modernfix:integration\"\\s*=\\s*\\{(?:.*,)?\\s*\"?client_entrypoint\"?\\s*=\\s*\"([^\"]+)\".*}\\s*(#.*)?$");

    private ModernFixClient() {}

    public static List<ModernFixClientIntegration> loadIntegrations() {
        List<ModernFixClientIntegration> integrations = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ModernFixClient.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String table = "";
                try (InputStream in = toml.openStream()) {
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                        line = line.trim();
                        if (line.startsWith("[")) table = line.replace(" ", "");
                        Matcher entrypoint = ENTRYPOINT.matcher(line);
                        if (table.startsWith("[[mods]]") && entrypoint.matches()) {
                            integrations.add((ModernFixClientIntegration) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance());
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build ModernFix integrations", e);
        }
        return integrations;
    }
}
