/*
 * Plugin entry point: on enable it stops unless ProtocolLib is loaded, notes whether the branding
 * plugin is present, writes default settings when no config file exists, then creates pListener,
 * whose constructor starts packet rewriting.
 */
package Remover;

import Listener.pListener;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Remover extends JavaPlugin {

  private static Remover plugin;

  /**
   * True only when the named plugin was loaded at enable time.
   */
  private boolean korraFound = false;
  private static FileConfiguration config = null;

  @Override
  public void onEnable() {
    plugin = this;

    // The listener cannot register without ProtocolLib, so the plugin disables itself and returns
    // before creating it.
    if (this.getServer().getPluginManager().getPlugin("ProtocolLib") == null) {
      System.out.println("[BrandRemover] - Could not located ProtocolLib!  This plugin requires it to work!");
      this.getServer().getPluginManager().disablePlugin(this);
      return;
    }

    if ((this.getServer().getPluginManager().getPlugin("ProjectKorra") != null)) {
      korraFound = true;
      System.out.println("Found ProjectKorra, removing this plugin's branding messages.");
    }

    // Defaults are written before the listener starts reading keys for each packet.
    loadConfig();
    System.out.println("[Brand Remover] - Obliterate Pesky Branding Messages From Chat!");
    this.getServer().getPluginManager().registerEvents(new pListener(this), this);

  }

  @Override
  public void onDisable() {


  }

  public void loadConfig() {
    config = this.getConfig();
    // Path is relative to the server's working directory; defaults are added only when this file
    // is missing.
    File conf = new File("plugins/BrandRemover/config.yml");
    if (!conf.exists()) {
      System.out.println("BrandRemover:  Warning Configuration File Not Found! /plugins/BrandRemover/config.yml");


        config.addDefault("ProjectKorra.Enabled", true);
        config.addDefault("ProjectKorra.ReplaceName", "Your Server");
        config.addDefault("ProjectKorra.ReplaceLink", "http://yoururl.com");
        config.addDefault("ProjectKorra.Text1", "Bending brought to you by");
        config.addDefault("ProjectKorra.Text2", "Click for more info.");
        config.addDefault("ProjectKorra.RemoveEntirely", false);

        // copyDefaults makes saveConfig write the defaults into the file, e.g. ReplaceName "Your
        // Server".
        config.options().copyDefaults(true);
        this.saveConfig();
      }
    }

}
