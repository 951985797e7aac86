// Stand-in for CommandAPI's command and executor: keeps registered commands, and lets the host run one for a sender.
package dev.jorel.commandapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class CommandAPICommand {
    public interface CommandExecutor {
        void run(CommandSender sender, Object[] args);
    }

    private static final Map<String, CommandAPICommand> registered = new HashMap<>();
    private final String name;
    private CommandExecutor executor;
    private String permission;

    public CommandAPICommand(String name) { this.name = name; }

    public CommandAPICommand executes(CommandExecutor executor) { this.executor = executor; return this; }
    public CommandAPICommand withPermission(String permission) { this.permission = permission; return this; }
    public void register() { registered.put(name, this); }

    // Runs a registered command; false when there is none or the sender lacks its permission.
    public static boolean dispatch(String name, CommandSender sender) {
        CommandAPICommand command = registered.get(name);
        if (command == null || (command.permission != null && !sender.hasPermission(command.permission))) return false;
        command.executor.run(sender, new Object[0]);
        return true;
    }
}
