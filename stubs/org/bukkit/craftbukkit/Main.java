// Stand-in for the server's start: loads the plug-in named in plugin.yml and plays one taming through it.
package org.bukkit.craftbukkit;

import dev.jorel.commandapi.CommandAPICommand;

import dorlaro.animal_tamer.ModHelper;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.animal.EntityFox;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_19_R2.CraftServer;
import org.bukkit.craftbukkit.v1_19_R2.command.ProxiedNativeCommandSender;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    /**
     * Unlike CraftBukkit's Main, which parses command-line options and starts a server, this
     * ignores args and plays a fixed scene: clicks a fox with berries until it turns persistent,
     * then ticks, moves the player and runs a command.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        WorldServer world = new WorldServer(server);
        File data = new File("target/plugin-data");
        JavaPlugin plugin = server.loadPlugin(data);

        EntityPlayer player = new EntityPlayer(world, "Steve");
        player.a(0, 64, 0, 0, 0);
        player.getBukkitEntity().getInventory().setItemInMainHand(new ItemStack(Material.SWEET_BERRIES, 16));
        EntityFox fox = new EntityFox(world);
        fox.a(3, 64, 0, 0, 0);
        while (!fox.persistent) {
            server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player.getBukkitEntity(), fox.getBukkitEntity(), EquipmentSlot.HAND));
            System.out.println("action bar: " + player.b.sent.remove(0).content().getString());
        }
        show("tamed", fox);
        for (int i = 0; i < 40; i++) server.tick();
        show("40 ticks", fox);
        player.a(20, 64, 0, 0, 0);
        for (int i = 0; i < 40; i++) server.tick();
        show("player at x=20, 40 ticks", fox);
        player.getBukkitEntity().setOp(true);
        CommandAPICommand.dispatch("animal_tamer:state", new ProxiedNativeCommandSender(player.getBukkitEntity(), fox.getBukkitEntity()));
        show("execute as the fox run animal_tamer:state", fox);
        plugin.onDisable();
        System.out.print("saved registry:\n" + Files.readString(new File(data, "registry.txt").toPath()));
    }

    private static void show(String step, EntityFox fox) {
        System.out.printf("%s: fox %s at (%.1f, %.1f, %.1f)%n", step, ModHelper.getData(fox).getState(), fox.x, fox.y, fox.z);
    }
}
