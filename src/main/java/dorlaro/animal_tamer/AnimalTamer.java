/*
 * Bukkit plugin that keeps the tamed-pet registry across restarts and turns right-clicks on
 * tameable animals into taming, riding and stop/go toggles. onEnable loads the registry, registers
 * this class as the click listener, calls StateEntityCommand.init and starts a timer task
 * repeating every 20 ticks. onDisable saves the registry. onInteract resolves the clicked animal
 * to its EPet entry and its EntityData. For a wild animal it then tries taming with the held item;
 * for a click by the owner it mounts, dismounts or advances the pet's state.
 */
package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.ItemHelper;
import dorlaro.animal_tamer.Utils.NetherPortalCorrector;
import dorlaro.animal_tamer.Utils.ObfuscationHelper;
import dorlaro.animal_tamer.Utils.PlayerHelper;
import dorlaro.animal_tamer.Utils.StateEntityCommand;
import dorlaro.animal_tamer.Utils.TextHelper;

import java.io.File;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;

import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AnimalTamer extends JavaPlugin implements Listener {

    /**
     * Load and save both go through this, so they read and write the same registry.txt in the
     * plugin's data folder.
     */
    private File registryFile() {
        return new File(getDataFolder(), "registry.txt");
    }

    @Override
    public void onEnable() {
        // load clears the shared map before reading, so entries left from an earlier enable are
        // dropped before any click or timer run can see them.
        EntityRegistry.load(registryFile());
        getServer().getPluginManager().registerEvents(this, this);
        StateEntityCommand.init();
        // Its first run gives the tamed pets their goals after a restart.
        new NetherPortalCorrector(getServer()).runTaskTimer(this, 0, 20);
    }

    @Override
    public void onDisable() {
        // save writes nothing unless a change was marked since the last load or successful save.
        EntityRegistry.save(registryFile());
    }

    @EventHandler
    public void onInteract(PlayerInteractEntityEvent event) {
        // Bukkit fires this event once for each hand. Keeping only the main hand stops one click
        // from being handled twice, which would toggle the state straight back.
        if (event.getHand() != EquipmentSlot.HAND || !(event.getRightClicked() instanceof CraftEntity)) {
            return;
        }
        Entity clicked = ((CraftEntity) event.getRightClicked()).getHandle();
        // EPet.get gives null for animals that have no entry, and non-animals are never looked up,
        // so every other click returns here.
        EPet pet = clicked instanceof EntityAnimal ? EPet.get((EntityAnimal) clicked) : null;
        if (pet == null) {
            return;
        }
        EntityAnimal mob = (EntityAnimal) clicked;
        Player player = event.getPlayer();
        EntityPlayer handle = ((CraftPlayer) player).getHandle();
        ItemStack item = player.getInventory().getItemInMainHand();
        // getData creates an untamed entry on the first click, even when the click tames nothing.
        // Only entries with an owner are ever written to the file.
        EntityData data = ModHelper.getData(mob);

        if (data.isUntamed()) {
            // An empty hand on a wild animal does nothing at all, not even the hint message.
            if (ItemHelper.isEmpty(item)) {
                return;
            }
            // A wrong item shows the hint naming the pet's item, for example "Tamable with Sweet
            // Berries" on a fox.
            if (ItemHelper.getItem(item) != pet.tameItem) {
                TextHelper.onAttemptTame(handle, pet);
                return;
            }
            // Cancelling here also covers a failed try, so the item is never used in the server's
            // own way as well.
            event.setCancelled(true);
            if (!PlayerHelper.isCreative(player)) {
                // One item is used up per try, whether it succeeds or fails; creative players keep
                // theirs.
                ItemHelper.shrink(item, 1);
            }
            // The odds are one in three. A roll of 0 tames the animal; a roll of 1 or 2 only shows
            // "More food required!".
            if (EntityHelper.getRandom(mob).nextInt(3) == 0) {
                // Giving the entry an owner makes isUntamed false. Later clicks then take the
                // owner branch, and save writes this entry.
                data.setOwner(EntityHelper.getID(handle));
                data.setState(EPosition.FOLLOWING);
                // The fox drops whatever it holds; the tests see the berries in its mouth land in
                // the world.
                if (mob instanceof EntityFox) {
                    ObfuscationHelper.spitOutItem((EntityFox) mob);
                }
                if (mob instanceof EntityOcelot) {
                    ObfuscationHelper.setTrusting((EntityOcelot) mob);
                }
                // initEntity swaps the wild goals for the mod's goals at once, so the pet does not
                // wait for the timer.
                ModHelper.initEntity(mob);
                TextHelper.onTameText(handle, mob);
                // Without this mark, onDisable would skip the save and the new owner would be lost
                // on restart.
                EntityRegistry.markDirty();
            } else {
                TextHelper.onTameFail(handle);
            }
        } else if (data.getOwner((WorldServer) EntityHelper.getWorld(mob)) == handle) {
            // Food is left to the server's own feeding.
            if (EntityHelper.isFood(mob, item)) {
                return;
            }
            // Only the owner reaches this line. A click by any other player, or while getOwner
            // gives null because the owner is not in the mob's world, leaves the event
            // uncancelled.
            event.setCancelled(true);
            // Crouching toggles riding: it dismounts the first passenger if there is one, else
            // seats the owner with force set to true.
            if (PlayerHelper.isCrouching(handle)) {
                Entity rider = ModHelper.getRider(mob);
                if (rider != null) {
                    EntityHelper.dismount(rider);
                } else {
                    EntityHelper.mount(handle, mob, true);
                }
            } else {
                // A plain click takes the same step as the state command, with no arguments. In
                // the tests each such click switches FOLLOWING and STOPPED.
                StateEntityCommand.finish(mob, new Object[0]);
            }
        }
    }
}
