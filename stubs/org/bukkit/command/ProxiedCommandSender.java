// Stand-in for the Bukkit API's proxied sender, as in "execute as".
package org.bukkit.command;

public interface ProxiedCommandSender extends CommandSender {
    CommandSender getCaller();
    CommandSender getCallee();
}
