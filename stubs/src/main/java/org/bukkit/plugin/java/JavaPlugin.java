// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

  private Server server;
  private File configFile;
  private final FileConfiguration config = new FileConfiguration();

  /**
   * Not part of Bukkit: sets the server and reads config.yml from the data folder once, before
   * onEnable.
   */
  public void init(Server server, File dataFolder) throws IOException {
    this.server = server;
    configFile = new File(dataFolder, "config.yml");
    if (configFile.exists()) {
      try (Reader in = Files.newBufferedReader(configFile.toPath())) {
        config.load(in);
      }
    }
  }

  public Server getServer() {
    return server;
  }

  public FileConfiguration getConfig() {
    return config;
  }

  public void saveConfig() {
    try {
      config.save(configFile);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public void onEnable() {}

  public void onDisable() {}
}
