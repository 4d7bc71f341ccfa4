/*
 * Handles the admin command for the void spawn. Senders that are not players, and players without
 * xvoidspawn.admin, get a rejection message. With exactly one argument, "setspawn" stores the
 * caller's current position and facing under spawn-location in the config, then saves and reloads,
 * while "reload" only reloads. Any other input prints the configured help lines. Message texts
 * come from the config, with built-in fallback text when a key is absent.
 */
package jn.willfrydev.xvoidspawn.commands;

import java.util.List;

import jn.willfrydev.xvoidspawn.XVoidSpawn;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class VoidSpawnCommand implements CommandExecutor {

    private final XVoidSpawn plugin;

    public VoidSpawnCommand(XVoidSpawn plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The prefix and both rejection messages are read before the checks so that every
        // early-return path can use them.
        String prefix = plugin.getConfig().getString("prefix", "&#FF5555&l[xVoidSpawn] &#AAAAAA» ");
        String noPermissionMsg = plugin.getConfig().getString("messages.no-permission", "&#FF5555Error! You do not have permission.");
        String playerOnlyMsg = plugin.getConfig().getString("messages.player-only", "&#FF5555Error! This command is for players only.");

        // Verificamos si es un jugador
        if (!(sender instanceof Player)) {
            // The console reply carries no prefix, unlike the permission reply below.
            sender.sendMessage(XVoidSpawn.colorize(playerOnlyMsg));
            // Every branch returns true, so Bukkit never prints the command's usage text; this
            // method sends its own help instead.
            return true;
        }
        Player player = (Player) sender;

        // Verificamos permiso para admin
        if (!player.hasPermission("xvoidspawn.admin")) {
            player.sendMessage(XVoidSpawn.colorize(prefix + noPermissionMsg));
            return true;
        }

        // Comprobamos si hay argumentos
        if (args.length == 1) {
            // Matching ignores case, so "SetSpawn" works; two or more arguments fall through to
            // the help text even when the first is valid.
            if (args[0].equalsIgnoreCase("setspawn")) {
                Location loc = player.getLocation();
                FileConfiguration config = plugin.getConfig();

                // The full position and rotation go under spawn-location, with is-set true marking
                // the entry as filled.
                config.set("spawn-location.is-set", true);
                config.set("spawn-location.world", loc.getWorld().getName());
                config.set("spawn-location.x", loc.getX());
                config.set("spawn-location.y", loc.getY());
                config.set("spawn-location.z", loc.getZ());
                config.set("spawn-location.yaw", loc.getYaw());
                config.set("spawn-location.pitch", loc.getPitch());

                // The config is saved before plugin.reload(), and the success message is read
                // afterwards, so it comes from the config as it stands after the reload.
                plugin.saveConfig();
                plugin.reload();

                String spawnSetMsg = plugin.getConfig().getString("messages.spawn-set", "&#55FF55Success! The void spawn has been set.");
                player.sendMessage(XVoidSpawn.colorize(prefix + spawnSetMsg));
                return true;
            } else if (args[0].equalsIgnoreCase("reload")) {
                plugin.reload();
                String reloadMsg = plugin.getConfig().getString("messages.reload", "&#55FF55Success! The config has been reloaded.");
                player.sendMessage(XVoidSpawn.colorize(prefix + reloadMsg));
                return true;
            }
        }

        // Si no hay argumentos o son incorrectos, mostramos mensaje de ayuda (sin prefix)
        List<String> helpMessage = plugin.getConfig().getStringList("messages.help-message");
        // Help lines are sent without the prefix; a missing or empty list sends nothing at all.
        for (String line : helpMessage) {
            player.sendMessage(XVoidSpawn.colorize(line));
        }

        return true;
    }
}
