// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final YamlConfiguration description = resource("plugin.yml");
    private final File configFile = new File("plugins/" + description.getString("name"), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static YamlConfiguration resource(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8));
    }

    public abstract void onEnable();

    public Logger getLogger() {
        return Logger.getLogger(description.getString("name"));
    }

    public Command getCommand(String name) {
        return description.contains("commands." + name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public FileConfiguration getConfig() {
        // Gives null until reloadConfig has run, unlike Bukkit, which loads the config on the
        // first call.
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        config.setDefaults(resource("config.yml"));
        YamlConfiguration.loadConfiguration(configFile).getValues(false).forEach(config::set);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            save(resource("config.yml"));
        }
    }

    public void saveConfig() {
        YamlConfiguration yaml = new YamlConfiguration();
        config.getValues(false).forEach(yaml::set);
        save(yaml);
    }

    private void save(YamlConfiguration yaml) {
        configFile.getParentFile().mkdirs();
        try {
            yaml.save(configFile);
        } catch (IOException e) {
            getLogger().severe(e.toString());
        }
    }
}
