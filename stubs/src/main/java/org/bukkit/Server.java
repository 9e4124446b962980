// Stand-in for the Minecraft server and Bukkit's plugin manager.
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.PacketPlayOutChat;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

  private final Map<String, JavaPlugin> plugins = new HashMap<>();

  /**
   * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
   */
  public Server getPluginManager() {
    return this;
  }

  public JavaPlugin getPlugin(String name) {
    return plugins.get(name);
  }

  /**
   * Only drops the plugin from the map, while Bukkit also calls its onDisable.
   */
  public void disablePlugin(JavaPlugin plugin) {
    plugins.values().remove(plugin);
  }

  public void registerEvents(Listener listener, JavaPlugin plugin) {}

  /**
   * Not part of Bukkit: builds a fresh server with placeholder plugins and a new protocol manager,
   * then loads, registers and enables the plugin named in plugin.yml.
   */
  public static JavaPlugin enable(String... present) throws Exception {
    Server server = new Server();
    for (String name : present) server.plugins.put(name, new JavaPlugin() {});
    ProtocolLibrary.manager = new ProtocolLibrary();
    Properties yml = new Properties();
    yml.load(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
    String name = yml.getProperty("name");
    plugin.init(server, new File("plugins", name));
    server.plugins.put(name, plugin);
    plugin.onEnable();
    return plugin;
  }

  public static String chat(String line) {
    PacketContainer packet = ProtocolLibrary.manager.createPacket(PacketType.Play.Server.CHAT);
    PacketPlayOutChat chat = (PacketPlayOutChat) packet.getHandle();
    if (line.startsWith("{")) chat.components = ComponentSerializer.parse(line);
    else chat.a = ComponentSerializer.toString(new TextComponent(line));
    chat = (PacketPlayOutChat) ProtocolLibrary.manager.sendServerPacket(packet).getHandle();
    return chat.components != null ? ComponentSerializer.toString(chat.components) : chat.a;
  }

  public static void main(String[] args) throws Exception {
    enable(args);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;) System.out.println(chat(line));
  }
}
