// Stand-in for the server's chat text.
package net.minecraft.network.chat;

public record IChatBaseComponent(String getString) {
    public static IChatBaseComponent b(String text) { return new IChatBaseComponent(text); }
}
