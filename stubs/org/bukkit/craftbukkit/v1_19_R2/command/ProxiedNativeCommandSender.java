// Stand-in for the server's sender of "execute as": the caller's permissions, run as the callee.
package org.bukkit.craftbukkit.v1_19_R2.command;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ProxiedCommandSender;

public record ProxiedNativeCommandSender(CommandSender getCaller, CommandSender getCallee) implements ProxiedCommandSender {
    public boolean hasPermission(String name) { return getCaller.hasPermission(name); }
}
