/*
 * JUnit tests that drive the whole plugin through the test server classes. Each test gets a new
 * server, world, player and fox at (3, 64, 0), and the plugin is loaded into a fresh temporary
 * data folder. Clicks are simulated by putting an item in the main hand and firing a
 * PlayerInteractEntityEvent. Results are read from registry entries, goal lists, entity fields and
 * the last action-bar packet. The random source is swapped to force taming outcomes. The static
 * corrector cache is cleared before each load.
 */
package dorlaro.animal_tamer;

import static org.junit.jupiter.api.Assertions.*;

import dev.jorel.commandapi.CommandAPICommand;

import dorlaro.animal_tamer.Goals.IModGoal;
import dorlaro.animal_tamer.Goals.ModNoRunAway;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.NetherPortalCorrector;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.entity.animal.EntityWolf;
import net.minecraft.world.item.ItemStack;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_19_R2.CraftServer;
import org.bukkit.craftbukkit.v1_19_R2.command.ProxiedNativeCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimalTamerTest {
    /**
     * JUnit gives every test a fresh temporary directory. It serves as the plugin's data folder,
     * so registry.txt starts out absent.
     */
    @TempDir
    File dir;
    CraftServer server = new CraftServer();
    WorldServer world = new WorldServer(server);
    EntityPlayer player = new EntityPlayer(world, "Steve");
    /**
     * JUnit builds a new instance for each test, nested ones included, so every test starts with a
     * new server, world, player and fox.
     */
    EntityFox fox = place(new EntityFox(world));
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        // cachedDims is static and would otherwise carry one test's worlds into the next.
        NetherPortalCorrector.cachedDims.clear();
        // Restart calls start again after onDisable to simulate a server restart.
        plugin = server.loadPlugin(dir);
    }

    <T extends Entity> T place(T e) {
        // This sets x, y, z, yaw and pitch, which puts the entity at (3, 64, 0).
        e.a(3, 64, 0, 0, 0);
        return e;
    }

    PlayerInteractEntityEvent click(EntityPlayer p, Entity mob, Material item) {
        // A null item means an empty hand. Two items are given so a test can check whether one was
        // used up: 1 left after a failed try, 2 in creative.
        p.getBukkitEntity().getInventory().setItemInMainHand(item == null ? null : new org.bukkit.inventory.ItemStack(item, 2));
        // The hand is always the main hand, so the plugin's handler never skips the click.
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(p.getBukkitEntity(), mob.getBukkitEntity(), EquipmentSlot.HAND);
        // Listeners run during this call, so the returned event already shows whether the plugin
        // cancelled it.
        server.getPluginManager().callEvent(event);
        return event;
    }

    void roll(int value) {
        // Every nextInt returns the given value. roll(0) forces the one-in-three tame to succeed,
        // and roll(1) forces it to fail.
        EntityHelper.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    <T extends EntityInsentient> T tame(T mob) {
        roll(0);
        // tame always uses the pet's own item, so the click takes the taming path.
        click(player, mob, EPet.get(mob).tameItem);
        // A seeded Random keeps later random steps the same from run to run.
        EntityHelper.random = new Random(7);
        return mob;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    String bar() {
        // This gives the text of the latest packet sent to the player.
        return player.b.sent.get(player.b.sent.size() - 1).content().getString();
    }

    EntityData data(EntityInsentient mob) {
        // Entries are keyed by the mob's UUID; the result is null for a mob that was never looked
        // up.
        return EntityRegistry.entries.get(mob.cs());
    }

    List<PathfinderGoal> goals(EntityInsentient mob) {
        // bS holds the goals that initEntity adds. Each entry is unwrapped to compare the goals
        // themselves.
        return mob.bS.b().stream().map(PathfinderGoalWrapped::k).collect(Collectors.toList());
    }

    long modGoals(EntityInsentient mob) {
        return goals(mob).stream().filter(g -> g instanceof IModGoal).count();
    }

    boolean command(CommandSender sender) {
        // This returns false when the command is missing or the sender lacks its permission, and
        // true once it has run.
        return CommandAPICommand.dispatch("animal_tamer:state", sender);
    }

    CommandSender asFox(boolean op) {
        player.getBukkitEntity().setOp(op);
        // The player is the caller and the fox the callee, as when a command is run as the fox.
        // The player's op status decides the permission.
        return new ProxiedNativeCommandSender(player.getBukkitEntity(), fox.getBukkitEntity());
    }

    @Test
    void startRegistersHandlerCommandAndCorrectorAndStopSaves() throws Exception {
        tame(fox);
        // The timer's first run happens on this tick because its delay is 0, and it records the
        // fox's world.
        tick(1);
        assertEquals(world.getWorld().getUID(), NetherPortalCorrector.cachedDims.get(fox.cs()));
        // The command as the fox switches it from FOLLOWING to STOPPED, which is why the saved
        // line ends in STOPPED.
        assertTrue(command(asFox(true)));
        plugin.onDisable();
        assertEquals(fox.cs() + " " + player.cs() + " STOPPED\n", Files.readString(new File(dir, "registry.txt").toPath()));
    }

    @Nested
    class TameHint {
        @Test
        void wrongItemNamesTheTameItem() {
            // Cod is not the fox's item, so the reply names Sweet Berries instead.
            click(player, fox, Material.COD);
            assertEquals("§6Tamable with Sweet Berries", bar());
            assertTrue(player.b.sent.get(0).overlay());
        }

        @Test
        void emptyHandSaysNothing() {
            click(player, fox, null);
            // An empty hand on a wild animal sends no packet at all.
            assertTrue(player.b.sent.isEmpty());
        }
    }

    @Nested
    class Taming {
        @Test
        void tamedFoxFollowsItsOwnerWithModGoalsOnly() {
            // The fox is given berries in its mouth so the test can check they are dropped on
            // taming.
            fox.setItemSlot(null, new ItemStack(Material.SWEET_BERRIES, 1), false);
            fox.bT.a(1, new PathfinderGoalPanic(fox));
            fox.h(player);
            roll(0);
            assertTrue(click(player, fox, Material.SWEET_BERRIES).isCancelled());
            assertEquals("§6Fox§6 is now tamed!", bar());
            assertEquals(player, data(fox).getOwner(world));
            assertEquals(EPosition.FOLLOWING, data(fox).getState());
            // Exactly four mod goals are present: sitting, riding, following and no-run-away.
            assertEquals(4, modGoals(fox));
            assertFalse(goals(fox).stream().anyMatch(g -> g instanceof PathfinderGoalAvoidTarget));
            // The fox's entry has extendedVanilla false, so the goal added to bT at the start is
            // gone.
            assertTrue(fox.bT.b().isEmpty());
            assertNull(fox.target);
            assertTrue(fox.persistent);
            assertEquals(0, fox.c(null).count());
            assertEquals(Material.SWEET_BERRIES, world.drops.get(0).type());
        }

        @Test
        void failedTryUsesFoodAndLeavesItUntamed() {
            // Roll 1 fails the tame. One of the two berries is used, and the fox stays untamed.
            roll(1);
            click(player, fox, Material.SWEET_BERRIES);
            assertEquals("§6More food required!", bar());
            assertEquals(1, player.getBukkitEntity().getInventory().getItemInMainHand().getAmount());
            assertTrue(data(fox).isUntamed());
        }

        @Test
        void creativeModeUsesNoFood() {
            player.getBukkitEntity().setGameMode(GameMode.CREATIVE);
            // Even a failed try keeps both items, because creative players never lose them.
            roll(1);
            click(player, fox, Material.SWEET_BERRIES);
            assertEquals(2, player.getBukkitEntity().getInventory().getItemInMainHand().getAmount());
        }

        @Test
        void ocelotTrustsAndAngryWolfCalmsButKeepsTargetGoals() {
            assertTrue(tame(place(new EntityOcelot(world))).trusting);
            EntityWolf wolf = place(new EntityWolf(world));
            wolf.bT.a(1, new PathfinderGoalPanic(wolf));
            wolf.h(player);
            tame(wolf);
            assertNull(wolf.target);
            // The wolf keeps its bT goal because its entry has extendedVanilla true, but its
            // target is still cleared.
            assertEquals(1, wolf.bT.b().size());
        }
    }

    @Nested
    class Following {
        @BeforeEach
        void walkAway() {
            tame(fox);
            // One tick lets the first timer run set the fox's path to the player. Moving the
            // player to x 20 then leaves the fox 17 blocks away.
            tick(1);
            assertEquals(player, fox.E().target);
            player.a(20, 64, 0, 0, 0);
        }

        @Test
        void followGoalRunsForAPlayerOwner() {
            assertTrue(goals(fox).stream().anyMatch(g -> g instanceof ModNoRunAway && ((ModNoRunAway) g).isRunning()));
        }

        @Test
        void farPetTeleportsBesideItsOwner() {
            tick(20);
            // f gives the squared distance, so under 144 means closer than 12 blocks, having
            // started 17 away.
            assertTrue(fox.f(player) < 144 && fox.y == 64);
        }

        @Test
        void teleportMayBeCancelledOrMoved() {
            server.getPluginManager().registerEvents(new Listener() {
                @EventHandler
                void cancel(EntityTeleportEvent event) {
                    event.setCancelled(true);
                }
            }, plugin);
            // With every teleport cancelled, the fox stays at x 3.
            tick(20);
            assertEquals(3, fox.x);
            server.getPluginManager().registerEvents(new Listener() {
                @EventHandler
                void move(EntityTeleportEvent event) {
                    event.setCancelled(false);
                    event.setTo(new Location(null, 30, 64, 1, 0, 0));
                }
            }, plugin);
            // The second listener clears the cancel and sets a new target, and the fox ends up at
            // x 30.
            tick(20);
            assertEquals(30, fox.x);
        }

        @Test
        void leashedPetDoesNotTeleport() {
            fox.leashHolder = player;
            // A leashed fox is not teleported and stays at x 3.
            tick(20);
            assertEquals(3, fox.x);
        }
    }

    @Nested
    class StayAndGo {
        @Test
        void ownerClickStopsAndRestartsThePet() {
            tame(fox);
            tick(1);
            // The owner's empty-hand click is cancelled and switches the fox to STOPPED, and the
            // fox sits.
            assertTrue(click(player, fox, null).isCancelled());
            assertEquals(EPosition.STOPPED, data(fox).getState());
            assertTrue(fox.sitting);
            tick(1);
            assertTrue(fox.E().s());
            // Cod is not fox food, so this click is handled too and switches the fox back to
            // FOLLOWING.
            click(player, fox, Material.COD);
            assertEquals(EPosition.FOLLOWING, data(fox).getState());
            assertFalse(fox.sitting);
        }

        @Test
        void pandaRollsAndPolarBearStands() {
            EntityPanda panda = tame(place(new EntityPanda(world)));
            EntityPolarBear bear = tame(place(new EntityPolarBear(world)));
            click(player, panda, null);
            click(player, bear, null);
            // One stop click makes the panda roll and the polar bear stand.
            assertTrue(panda.rolling && bear.fM());
        }

        @Test
        void foodOrAnotherPlayerChangesNothing() {
            tame(fox);
            // Glow berries are fox food, so the event is left uncancelled and the state does not
            // change.
            assertFalse(click(player, fox, Material.GLOW_BERRIES).isCancelled());
            // A click by a player who is not the owner is also left alone.
            assertFalse(click(new EntityPlayer(world, "Alex"), fox, null).isCancelled());
            assertEquals(EPosition.FOLLOWING, data(fox).getState());
        }
    }

    @Nested
    class StateCommand {
        @Test
        void executeAsPetAdvancesItsState() {
            tame(fox);
            assertTrue(command(asFox(true)));
            assertEquals(EPosition.STOPPED, data(fox).getState());
        }

        @Test
        void directSendersChangeNothingAndNoPermissionIsRefused() {
            tame(fox);
            player.getBukkitEntity().setOp(true);
            // Senders that do not act as a pet run the command successfully but change no state.
            assertTrue(command(player.getBukkitEntity()));
            assertTrue(command(permission -> true));
            // Without op the permission check fails and the command does not run.
            assertFalse(command(asFox(false)));
            assertEquals(EPosition.FOLLOWING, data(fox).getState());
        }
    }

    @Nested
    class Riding {
        @BeforeEach
        void mount() {
            tame(fox);
            // The first plain click stops the pet. The crouching click after it seats the player
            // on the fox.
            click(player, fox, null);
            player.crouching = true;
            click(player, fox, null);
            assertTrue(player.bP());
            assertEquals(player, fox.au.get(0));
        }

        @Test
        void riddenPetWalksWhereItsRiderLooks() {
            player.I = 0.5F;
            tick(1);
            assertEquals(3, fox.E().targetPos.c);
            assertEquals(3, fox.E().targetPos.e);
            assertEquals(1.0, fox.E().speed);
            // A second crouching click dismounts the rider, leaving no passengers.
            click(player, fox, null);
            assertTrue(fox.au.isEmpty());
        }

        @Test
        void riddenPetStaysWhileItsRiderStandsStill() {
            tick(1);
            assertTrue(fox.E().s());
        }
    }

    @Nested
    class ChangeOfWorld {
        @Test
        void goalsAreSetOnceAndAgainInANewWorld() {
            tame(fox);
            tick(1);
            List<PathfinderGoal> before = goals(fox);
            tick(20);
            // Later timer runs in the same world do not rebuild the goals.
            assertEquals(before, goals(fox));
            fox.changeWorld(new WorldServer(server));
            tick(20);
            // After the move to a new world the goals are new objects, but there are still exactly
            // four mod goals.
            assertNotEquals(before, goals(fox));
            assertEquals(4, modGoals(fox));
        }
    }

    @Nested
    class Restart {
        @Test
        void tamedPetsComeBackWithOwnerAndState() throws Exception {
            tame(fox);
            click(player, fox, null);
            // A wrong-item click on a second fox creates an untamed entry, which save skips, so
            // one entry comes back after the restart.
            click(player, place(new EntityFox(world)), Material.COD);
            plugin.onDisable();
            start();
            assertEquals(1, EntityRegistry.entries.size());
            assertEquals(player, data(fox).getOwner(world));
            assertEquals(EPosition.STOPPED, data(fox).getState());
        }
    }

    @Test
    void vanillaTamedWolfCountsAsTamedByItsOwner() {
        EntityWolf wolf = place(new EntityWolf(world));
        wolf.owner = player.cs();
        // Sitting makes getData adopt STOPPED. The owner's click that triggered the lookup then
        // switches the wolf to FOLLOWING.
        wolf.sitting = true;
        wolf.bT.a(1, new PathfinderGoalPanic(wolf));
        click(player, wolf, null);
        assertEquals(EPosition.FOLLOWING, data(wolf).getState());
        tick(1);
        // The wolf gets its goals on the timer's first run, not from the click.
        assertEquals(4, modGoals(wolf));
        assertEquals(1, wolf.bT.b().size());
    }
}
