// Stand-in for the server's start: loads the plug-in named in plugin.yml and plays one taming through it.
package org.bukkit.craftbukkit;

import dev.jorel.commandapi.CommandAPICommand;

import dorlaro.animal_tamer.ModHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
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
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        WorldServer world = new WorldServer(server);
        // The top-level "key: value" lines of plugin.yml read as properties.
        Properties yml = new Properties();
        try (InputStream in = Main.class.getResourceAsStream("/plugin.yml")) {
            yml.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        File data = new File("target/plugin-data");
        plugin.init(server, data);
        plugin.onEnable();

        EntityPlayer player = new EntityPlayer(world, "Steve");
        player.a(0, 64, 0, 0, 0);
        player.getBukkitEntity().getInventory().setItemInMainHand(new ItemStack(Material.SWEET_BERRIES, 16));
        EntityFox fox = new EntityFox(world);
        fox.a(3, 64, 0, 0, 0);
        while (!fox.persistent) {
            server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player.getBukkitEntity(), fox.getBukkitEntity(), EquipmentSlot.HAND));
            for (ClientboundSystemChatPacket packet : player.b.sent) System.out.println("action bar: " + packet.content().getString());
            player.b.sent.clear();
        }
        print("tamed", fox);
        for (int i = 0; i < 40; i++) server.tick();
        print("after 40 ticks", fox);
        player.a(20, 64, 0, 0, 0);
        for (int i = 0; i < 40; i++) server.tick();
        print("player walked to x=20, after 40 ticks", fox);
        player.getBukkitEntity().setOp(true);
        CommandAPICommand.dispatch("animal_tamer:state", new ProxiedNativeCommandSender(player.getBukkitEntity(), fox.getBukkitEntity()));
        print("execute as the fox run animal_tamer:state", fox);
        plugin.onDisable();
        System.out.println("saved registry:");
        System.out.print(Files.readString(new File(data, "registry.txt").toPath()));
    }

    private static void print(String step, EntityFox fox) {
        System.out.printf("%s: fox %s at (%.1f, %.1f, %.1f)%n", step, ModHelper.getData(fox).getState(), fox.x, fox.y, fox.z);
    }
}
