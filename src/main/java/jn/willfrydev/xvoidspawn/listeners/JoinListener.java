/*
 * On each player join, when teleport-on-join is true (default false), asks the plugin to teleport
 * the player to spawn and logs a server warning if that call reports failure.
 */
package jn.willfrydev.xvoidspawn.listeners;

import jn.willfrydev.xvoidspawn.XVoidSpawn;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    private final XVoidSpawn plugin;

    public JoinListener(XVoidSpawn plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The flag is read on every join rather than cached.
        if (!plugin.getConfig().getBoolean("teleport-on-join", false)) {
            return;
        }

        boolean success = plugin.teleportToSpawn(event.getPlayer());
        if (!success) {
            plugin.getLogger().warning("teleport-on-join está activado, pero el spawn no está configurado.");
        }
    }
}
