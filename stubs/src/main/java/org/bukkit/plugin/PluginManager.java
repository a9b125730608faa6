// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) {
                m.setAccessible(true);
                listeners.add(listener);
                methods.add(m);
            }
        }
    }

    public void callEvent(Event event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (int i = 0; i < methods.size(); i++) {
                Method m = methods.get(i);
                if (m.getAnnotation(EventHandler.class).priority() == priority
                        && m.getParameterTypes()[0].isInstance(event)) {
                    // Handler exceptions propagate here; Bukkit logs them instead.
                    m.invoke(listeners.get(i), event);
                }
            }
        }
    }

    /**
     * Unlike Bukkit, whose loadPlugin leaves enabling for later, this calls onEnable at once and
     * parses plugin.yml as properties, not YAML.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Properties description = new Properties();
        description.load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }
}
