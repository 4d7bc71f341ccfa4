// Bukkit API and server stand-in.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;
    private static Player player;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Any name gives a new World, so the result is never null, unlike Bukkit, which returns null
     * for a world that is not loaded.
     */
    public static World getWorld(String name) {
        return new World(name);
    }

    public static JavaPlugin enable() throws Exception {
        pluginManager = new PluginManager();
        player = new Player();
        player.teleport(new Location(getWorld("world"), 0, 64, 0, 0, 0));
        plugin = (JavaPlugin) Class.forName(JavaPlugin.resource("plugin.yml").getString("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static Location play(String line) {
        String[] words = line.split(" ");
        String label = words[0].replace("/", "");
        if (label.equals("op")) {
            player.setOp(true);
        } else if (label.equals("join")) {
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (label.equals("move")) {
            player.teleport(new Location(getWorld(words[4]), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0, 0));
            pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation()));
        } else if (plugin.getCommand(label) != null) {
            plugin.getCommand(label).execute(words[0].equals(label) ? System.out::println : player, label, Arrays.copyOfRange(words, 1, words.length));
        }
        return player.getLocation();
    }

    public static void main(String[] args) throws Exception {
        enable();
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(line -> System.out.println("player at " + play(line)));
    }
}
