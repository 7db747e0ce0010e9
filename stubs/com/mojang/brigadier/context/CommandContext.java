// Stand-in for Brigadier's CommandContext (Brigadier, used by Minecraft 1.20.1); not the real code.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
    public S getSource() {
        return source;
    }
}
