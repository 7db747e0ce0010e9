// Stand-in for Brigadier's CommandSyntaxException (Brigadier, used by Minecraft 1.20.1); not the real code.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
