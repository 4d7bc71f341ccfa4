// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.FixedMetadataValue;

public class Player implements CommandSender {
    private final Set<String> metadata = new HashSet<>();
    private Location location;
    private boolean op;

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        // Grants any permission exactly when op is set, unlike Bukkit's permission checks.
        return op;
    }

    public boolean hasMetadata(String key) {
        return metadata.contains(key);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.add(key);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
