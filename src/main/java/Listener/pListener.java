/*
 * Listens for outgoing server chat packets and, when one carries the branding text, swaps the
 * whole packet for a new chat message built from the owning plugin's configuration. The
 * constructor registers the listener, so creating an instance is enough to start rewriting, and
 * configuration values are read again for every matching packet. getPacketDescription and
 * findConverter turn a packet into readable text by walking the class hierarchy and formatting
 * fields with Bukkit converters found on each class or its superclasses.
 */
package Listener;

import Remover.Remover;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.EquivalentConverter;
import com.comphenix.protocol.reflect.PrettyPrinter;
import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.BukkitConverters;
import com.comphenix.protocol.wrappers.ComponentConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.event.Listener;

public class pListener implements Listener {

  /**
   * Owning plugin, which owns the packet adapter and supplies every configuration value read while
   * rewriting.
   */
  Remover plugin;

  public pListener(Remover plugin) {
    this.plugin = plugin;
    // Each construction registers another adapter, so two instances would each rewrite the same
    // packet.
    this.startPacketListener();
  }

  private void startPacketListener() {
    System.out.println("Setting up packet listener.");
    ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(plugin, PacketType.Play.Server.CHAT) {

      @Override
      public void onPacketSending(PacketEvent event) {
        try{
          if(event.getPacketType() == PacketType.Play.Server.CHAT){
            // Inspection reads from a deep copy, while the text extraction further down reads the
            // event's own packet.
            PacketContainer packet = event.getPacket().deepClone();
            // Field index 1 must hold a BaseComponent array; null or any other type fails
            // instanceof and the packet is sent unchanged.
            if(packet.getModifier().read(1) instanceof BaseComponent[]){
              BaseComponent[] base = (BaseComponent[]) packet.getModifier().read(1);

              // Only messages carrying the branding text are rewritten
              int i;
              // Breaks at the first matching component, so i equals base.length only when no
              // component contains either marker.
              for(i = 0; i< base.length; i++){
                String s = base[i].toString();
                if(s.contains("Bending brought to you by ProjectKorra!") || s.contains("раньше показывало бренд black dragin, я сделал проверку на флай и начало показывать Project korra")){
                  break;
                }
              }
              // No marker found, so the original packet goes out untouched.
              if(i >= base.length){
                return;
              }
            }
            else{
              return;
            }


            List<String> extraText = new ArrayList<String>();
                BaseComponent[] bc = (BaseComponent[]) event.getPacket().getModifier().read(1);

                for(BaseComponent bcc : bc) {
                   // The cut starts after the gold colour code (2 chars) plus the 13-char prefix
                   // word and space, index 15, so a length above 14 keeps substring in range; "§6"
                   // + prefix + "Hi" (17 chars) yields "Hi".
                   if(bcc.toPlainText().length() > 14) {
                      extraText.add(bcc.toPlainText().substring((ChatColor.GOLD + "ProjectKorra ").length(), bcc.toPlainText().length()));
                   }
                }

                ChatColor color = ChatColor.AQUA;

             // Fresh chat packet; only its first chat component is written below, so other fields
             // keep their defaults.
             PacketContainer replacement = ProtocolLibrary.getProtocolManager().createPacket(PacketType.Play.Server.CHAT);
             String extra = "";
             if(extraText.size() > 0){

          // Each piece gets a trailing space, so ["a", "b"] becomes "a b ".
          for(String text : extraText){
               extra = extra + text + " ";
          }

             }

             String serverName = plugin.getConfig().getString("ProjectKorra.ReplaceName");
             String replaceURL = plugin.getConfig().getString("ProjectKorra.ReplaceLink");

             // RemoveEntirely blanks the name to one space and, at the checks below, skips the
             // click and hover events, leaving only colour, spaces and extra text.
             if(plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")){
                serverName = " ";
             }

             TextComponent prefixComponent = new TextComponent(ChatColor.DARK_AQUA + serverName + " " + extra);
             if(!plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")) prefixComponent.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, replaceURL));

             String text1  = plugin.getConfig().getString("ProjectKorra.Text1");
             String text2 = plugin.getConfig().getString("ProjectKorra.Text2");

             // Hover text is two aqua lines: Text1, the name and "!!", then Text2.
             if(!plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")) prefixComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(color + text1 + " " + serverName + "!!\n" + color + text2).create()));

             replacement.getChatComponents().write(0, ComponentConverter.fromBaseComponent(new BaseComponent[] {prefixComponent}));
             // Replacing rather than cancelling keeps a message reaching the player.
             event.setPacket(replacement);
          }

        } catch (StackOverflowError ex) {
          // Only StackOverflowError is caught; any other exception leaves this method.
          ex.printStackTrace();
        }
        return;
      }

    });
  }

  /**
   * Starts at the packet handle's class and climbs past non-Minecraft classes and proxy Factory
   * subclasses, then prints fields three levels deep without going above the packet base class.
   */
  public String getPacketDescription(PacketContainer packetContainer) throws IllegalAccessException {
    Object packet = packetContainer.getHandle();
    Class<?> clazz = packet.getClass();
    while (clazz != null && clazz != Object.class && (!MinecraftReflection.isMinecraftClass(clazz) || Factory.class.isAssignableFrom(clazz))) {
      clazz = clazz.getSuperclass();
    }
    return PrettyPrinter.printObject(packet, clazz, MinecraftReflection.getPacketClass(), 3, new PrettyPrinter.ObjectPrinter() {

      @SuppressWarnings("unchecked")
      @Override
      public boolean print(StringBuilder output, Object value) {
        // Values with a converter print in their converted form; returning false leaves them to
        // the printer's default handling.
        EquivalentConverter<Object> converter = findConverter(value.getClass());
        if (converter != null) {
          output.append(converter.getSpecific(value));
          return true;
        } else {
          return false;
        }
      }
    });
  }

  @SuppressWarnings("unchecked")
  private EquivalentConverter<Object> findConverter(Class<?> clazz) {
    Map<Class<?>, EquivalentConverter<Object>> converters = BukkitConverters.getConvertersForGeneric();
    while (clazz != null) {
      EquivalentConverter<Object> result = converters.get(clazz);
      if (result != null) {
        return result;
      } else {
        clazz = clazz.getSuperclass();
      }
    }
    return null;
  }
}
