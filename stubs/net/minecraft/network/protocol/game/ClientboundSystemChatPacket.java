// Stand-in for the server's system chat packet; overlay means the action bar.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.IChatBaseComponent;

public record ClientboundSystemChatPacket(IChatBaseComponent content, boolean overlay) {
}
