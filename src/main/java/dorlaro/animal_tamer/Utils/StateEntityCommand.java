/*
 * Registers the animal_tamer:state command, which advances a tamed mob's stored state and flags
 * the registry as changed. init has to run once for the command to exist; the executor then hands
 * a qualifying entity to finish.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;

import dev.jorel.commandapi.CommandAPICommand;

import net.minecraft.world.entity.EntityInsentient;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ProxiedCommandSender;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;

public class StateEntityCommand {

    public static void init(){

        CommandAPICommand command = new CommandAPICommand("animal_tamer:state")
                .executes((sender, args) -> {
                    // Only proxied senders are handled, such as a command run on behalf of an
                    // entity; a player or console running it directly gets no effect and no
                    // message.
                    if (sender instanceof ProxiedCommandSender){
                        CommandSender callee = ((ProxiedCommandSender) sender).getCallee();
                        // The callee is the Bukkit wrapper; the game entity sits behind it
                        if (callee instanceof CraftEntity && ((CraftEntity) callee).getHandle() instanceof EntityInsentient){
                            finish((EntityInsentient) ((CraftEntity) callee).getHandle(), args);
                        }
                    }
                }).withPermission("animal_tamer.permission");
        command.register();
    }


    public static void finish(EntityInsentient mob, Object[] args){
        EntityData data = ModHelper.getData(mob);
        // ModHelper.nextState picks the state that follows the current one for this mob, and the
        // result is stored back on the same data object.
        EPosition state = ModHelper.nextState(data.getState(), mob);
        data.setState(state);

        // Called after setState so the registry records that an entry has changed.
        EntityRegistry.markDirty();
    }

}
