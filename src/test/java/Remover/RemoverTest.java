/*
 * Drives the plugin end to end through the stubbed server. Server.enable loads and enables the
 * plugin named in plugin.yml, and Server.chat pushes one line through the registered packet
 * listeners and returns the resulting JSON. Each test starts with no saved config, so the plugin
 * runs on its defaults.
 */
package Remover;

import static org.junit.Assert.*;

import Listener.pListener;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RemoverTest {

  static final File CONFIG = new File("plugins/BrandRemover/config.yml");
  static final String BRANDING = "{\"text\":\"§6ProjectKorra §c1.8.9\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"Bending brought to you by ProjectKorra!\"}}";
  static final String DRAGONS = "{\"color\":\"red\",\"text\":\"Dragons ahead\"}";

  /**
   * Runs both before and after every test, so a config saved by one test or by an earlier run
   * never affects another.
   */
  @Before
  @After
  public void removeConfig() {
    CONFIG.delete();
  }

  @Test
  public void rewritesTheBranding() throws Exception {
    Server.enable("ProtocolLib", "ProjectKorra");
    assertEquals("{\"text\":\"hello\"}", Server.chat("hello"));
    assertEquals(DRAGONS, Server.chat(DRAGONS));
    String rewritten = Server.chat(BRANDING);
    assertTrue(rewritten.contains("\"text\":\"§3Your Server §c1.8.9 \""));
    assertTrue(rewritten.contains("http://yoururl.com"));

    // APPEND without CREATE fails when the file is missing, so this step also proves that the
    // first enable saved its config.
    Files.write(CONFIG.toPath(), "ProjectKorra.RemoveEntirely: true\n".getBytes(), StandardOpenOption.APPEND);
    Server.enable("ProtocolLib", "ProjectKorra");
    assertEquals("{\"text\":\"§3  §c1.8.9 \"}", Server.chat(BRANDING));
  }

  @Test
  public void disablesItselfWithoutProtocolLib() throws Exception {
    // With ProtocolLib absent, the plugin must remove itself from the server and must not write a
    // config.
    assertNull(Server.enable("ProjectKorra").getServer().getPlugin("BrandRemover"));
    assertFalse(CONFIG.exists());
  }

  @Test
  public void describesAChatPacket() throws Exception {
    pListener listener = new pListener((Remover) Server.enable("ProtocolLib"));
    PacketContainer packet = ProtocolLibrary.getProtocolManager().createPacket(PacketType.Play.Server.CHAT);
    packet.getModifier().write(1, ComponentSerializer.parse(DRAGONS));
    assertEquals("a = null\ncomponents = " + DRAGONS + "\n", listener.getPacketDescription(packet));
  }
}
