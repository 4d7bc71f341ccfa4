/*
 * Enables the plugin: writes the bundled config if absent, loads the void spawn, then registers
 * the voidspawn command and the void-fall and join listeners, each handed this instance. The spawn
 * field changes only in reload, which rebuilds it from the spawn-location section, and
 * teleportToSpawn uses it.
 */
package jn.willfrydev.xvoidspawn;

import jn.willfrydev.xvoidspawn.commands.VoidSpawnCommand;
import jn.willfrydev.xvoidspawn.listeners.JoinListener;
import jn.willfrydev.xvoidspawn.listeners.VoidFallListener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class XVoidSpawn extends JavaPlugin {

    private Location spawnLocation;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Runs before the command and listeners are registered, so the spawn is loaded before any
        // of them can be reached.
        reload();
        getCommand("voidspawn").setExecutor(new VoidSpawnCommand(this));
        Bukkit.getPluginManager().registerEvents(new VoidFallListener(this), this);
        Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
    }

    public void reload() {
        reloadConfig();
        var spawn = getConfig().getConfigurationSection("spawn-location");
        // If is-set is false the spawn is null. As the reload test shows, a section holding only
        // is-set true and world end gives end 0.0 0.0 0.0.
        spawnLocation = !spawn.getBoolean("is-set") ? null : new Location(Bukkit.getWorld(spawn.getString("world")),
                spawn.getDouble("x"), spawn.getDouble("y"), spawn.getDouble("z"), (float) spawn.getDouble("yaw"), (float) spawn.getDouble("pitch"));
    }

    public Location getSpawnLocation() {
        return spawnLocation;
    }

    public boolean teleportToSpawn(Player player) {
        // With no spawn set, this returns false and never teleports; otherwise it returns
        // teleport's own result.
        return spawnLocation != null && player.teleport(spawnLocation);
    }

    public static String colorize(String text) {
        // The hex form is replaced first, so &#ff0000 becomes §x§f§f§0§0§0§0. Then each &0-9,
        // &a-f, &k-o or &r becomes § followed by that code, ignoring case.
        return text.replaceAll("(?i)&#" + "([0-9a-f])".repeat(6), "§x§$1§$2§$3§$4§$5§$6").replaceAll("(?i)&([0-9a-fk-or])", "§$1");
    }
}
