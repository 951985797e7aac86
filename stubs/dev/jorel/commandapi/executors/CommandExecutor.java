// Stand-in for CommandAPI's command executor.
package dev.jorel.commandapi.executors;

import org.bukkit.command.CommandSender;

public interface CommandExecutor {
    void run(CommandSender sender, Object[] args);
}
