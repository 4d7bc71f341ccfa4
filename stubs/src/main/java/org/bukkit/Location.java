// Bukkit API stand-in.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
    @Override
    public String toString() {
        // Prints only the world name and coordinates, unlike Bukkit's Location, whose toString
        // lists every field.
        return getWorld.getName() + " " + getX + " " + getY + " " + getZ;
    }
}
