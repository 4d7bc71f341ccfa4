/*
 * Drives the plugin through the stub server with small scripts and checks what it prints and where
 * the player ends up. Each test deletes the config file and sends System.out into a buffer before
 * it enables the plugin, so saveDefaultConfig writes a fresh file. play runs script lines through
 * Bukkit.play and returns the captured text, with colour codes stripped, followed by the final
 * location. The class is also a Listener, registered only in the last test, so it can cancel and
 * watch the plugin's void-teleport events.
 */
package jn.willfrydev.xvoidspawn;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import jn.willfrydev.xvoidspawn.api.events.PostVoidTeleportEvent;
import jn.willfrydev.xvoidspawn.api.events.PreVoidTeleportEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class XVoidSpawnTest implements Listener {
    private static final Path CONFIG = Path.of("plugins/xVoidSpawn/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private XVoidSpawn plugin;

    @Before
    public void enable() throws Exception {
        // This also runs before enabling, so a config left over from an earlier run cannot change
        // what this test sees.
        removeTheConfig();
        // Player.sendMessage and the console sender both print to System.out, so this catches
        // every message.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        plugin = (XVoidSpawn) Bukkit.enable();
    }

    @After
    public void removeTheConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    // What the lines print, less colour codes, then where the player is.
    private String play(String lines) {
        out.reset();
        // Each line goes to Bukkit.play in order, and reduce keeps only the last location. An
        // empty script yields none, so get throws.
        Object at = lines.lines().map(Bukkit::play).reduce((first, last) -> last).get();
        // Drops each § together with the character after it. The location is appended directly,
        // after the newline that println left on the last message.
        return out.toString(StandardCharsets.UTF_8).replaceAll("§.", "") + at;
    }

    @Test
    public void startWritesTheDefaultConfig() {
        assertEquals(true, Files.exists(CONFIG));
    }

    @Test
    public void setspawnStoresThePlace() {
        // The player is op and stands at 1 2 3 in end, so setspawn stores that spot.
        assertEquals("[xVoidSpawn] » Success! The void spawn has been set.\nend 1.0 2.0 3.0", play("op\nmove 1 2 3 end\n/voidspawn setspawn"));
    }

    @Test
    public void reloadReadsHandEdits() throws Exception {
        // Only is-set and world are written, so the result must come from rereading this edited
        // file.
        Files.writeString(CONFIG, "spawn-location:\n  is-set: true\n  world: end\n");
        play("op\n/voidspawn reload");
        assertEquals("end 0.0 0.0 0.0", plugin.getSpawnLocation().toString());
    }

    @Test
    public void helpAndRefusals() {
        // Without op, setspawn is refused. A label with no slash comes from the console sender,
        // which is refused as not a player. After op, an unknown subcommand prints the two usage
        // lines, and the player never leaves 0 64 0.
        assertEquals("[xVoidSpawn] » Error! You do not have permission.\nError! This command is for players only.\n/voidspawn setspawn\n"
                + "/voidspawn reload\nworld 0.0 64.0 0.0", play("/voidspawn setspawn\nvoidspawn\nop\n/voidspawn foo"));
    }

    @Test
    public void fallIntoTheVoidOfTheSpawnsWorld() {
        play("move 1 2 3 world\nop\n/voidspawn setspawn");
        // A fall in end, which is not the spawn's world, leaves the player where they are.
        assertEquals("end 0.0 -9.0 0.0", play("move 0 -9 0 end"));
        // The same kind of move in the spawn's world brings the player back to 1 2 3 with a
        // message.
        assertEquals("[xVoidSpawn] » Saved from the void!\nworld 1.0 2.0 3.0", play("move 0 0 0 world"));
    }

    @Test
    public void teleportOnJoin() {
        play("op\n/voidspawn setspawn\nmove 0 9 0 end");
        // Changed only in memory, with no save or reload.
        plugin.getConfig().set("teleport-on-join", true);
        // The spawn was set at the starting point, so joining moves the player from end 0 9 0 back
        // to world 0 64 0.
        assertEquals("world 0.0 64.0 0.0", play("join"));
    }

    @EventHandler
    public void cancelAtXZero(PreVoidTeleportEvent event) {
        // Cancels exactly when the player's x is 0, so two moves that differ only in x show both
        // outcomes.
        event.setCancelled(event.getPlayer().getLocation().getX() == 0);
    }

    @EventHandler
    public void observe(PostVoidTeleportEvent event) {
        System.out.println(event.getTeleportLocation() + " " + event.getPlayer().getLocation());
    }

    @Test
    public void otherPluginsCancelOrObserve() {
        play("op\n/voidspawn setspawn");
        // Registered only here, so every other test runs without this cancelling handler.
        Bukkit.getPluginManager().registerEvents(this, plugin);
        // At x 0 the teleport is cancelled: there is no message, and the player stays at 0 0 0.
        assertEquals("world 0.0 0.0 0.0", play("move 0 0 0 world"));
        // At x 1 the teleport goes ahead, and observe prints the target and the new place, both of
        // which are the spawn.
        assertEquals("[xVoidSpawn] » Saved from the void!\nworld 0.0 64.0 0.0 world 0.0 64.0 0.0\nworld 0.0 64.0 0.0", play("move 1 0 0 world"));
    }
}
