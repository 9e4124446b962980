// Stand-in for Bukkit's FileConfiguration: lines of "path: value".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.TreeSet;

public class FileConfiguration extends Properties {

  private boolean copyDefaults;

  public FileConfiguration() {
    super(new Properties());
  }

  public void addDefault(String path, Object value) {
    // Values are kept as strings here, unlike Bukkit, which stores the object itself.
    defaults.setProperty(path, String.valueOf(value));
  }

  public FileConfiguration options() {
    return this;
  }

  public void copyDefaults(boolean value) {
    copyDefaults = value;
  }

  public String getString(String path) {
    return getProperty(path);
  }

  public boolean getBoolean(String path) {
    return Boolean.parseBoolean(getProperty(path));
  }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
      for (String path : new TreeSet<>(stringPropertyNames())) {
        if (copyDefaults || containsKey(path)) out.println(path + ": " + getProperty(path));
      }
    }
  }
}
