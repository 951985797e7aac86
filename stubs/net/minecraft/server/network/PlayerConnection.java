// Stand-in for the server's connection to a player: keeps the packets sent to it.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;

public class PlayerConnection {
    public final List<ClientboundSystemChatPacket> sent = new ArrayList<>();

    public void a(ClientboundSystemChatPacket packet) { sent.add(packet); }
}
