// Bukkit API stand-in.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

/**
 * Has no save or load methods of its own, unlike Bukkit's FileConfiguration.
 */
public class FileConfiguration extends MemoryConfiguration {
}
