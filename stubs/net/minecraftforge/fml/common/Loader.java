// Stand-in for Forge's Loader (see README): finds the @Mod class, wires it up and runs its lifecycle
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<Object> mods = new ArrayList<>();

    public static Loader instance() { return INSTANCE; }

    // Scans the classes under the given package (e.g. "com.example"), loads every @Mod class found.
    public void loadMods(File runDir, String modPackage) throws Exception {
        List<Class<?>> classes = scan(modPackage);
        List<Class<?>> modClasses = new ArrayList<>();
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
        if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod class found under " + modPackage);
        for (Class<?> c : modClasses) mods.add(construct(c));
        for (Class<?> c : classes) {
            // Registers each @Mod.EventBusSubscriber class without checking its sides or modid,
            // which Forge does filter by.
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        }
        // Only the SoundEvent registry gets a Register event here, posted after construction and
        // before preinit; Forge posts one for every registry.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        for (Object mod : mods) {
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            File config = new File(new File(runDir, "config"), modid + ".cfg");
            dispatch(mod, new FMLPreInitializationEvent(config));
        }
        for (Object mod : mods) dispatch(mod, new FMLInitializationEvent());
        for (Object mod : mods) dispatch(mod, new FMLPostInitializationEvent());
    }

    public void serverStarting(MinecraftServer server) throws Exception {
        for (Object mod : mods) dispatch(mod, new FMLServerStartingEvent(server));
    }

    private Object construct(Class<?> c) throws Exception {
        Object mod = c.getDeclaredConstructor().newInstance();
        for (Field f : c.getDeclaredFields()) {
            f.setAccessible(true);
            Object target = Modifier.isStatic(f.getModifiers()) ? null : mod;
            // Ignores the annotation's value; Forge uses it to name which mod's instance to
            // inject.
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(target, mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            // Always builds the clientSide class, even on a server; Forge picks clientSide or
            // serverSide by the running side.
            if (proxy != null) f.set(target, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
        }
        return mod;
    }

    private void dispatch(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isInstance(event)) {
                m.invoke(mod, event);
            }
        }
    }

    private static List<Class<?>> scan(String pkg) throws IOException {
        String root = pkg.replace('.', '/');
        ClassLoader cl = Loader.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = cl.getResources(root);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith(root + "/") && n.endsWith(".class")) names.add(n);
                }
            } else if ("file".equals(url.getProtocol())) {
                walk(new File(URLDecoder.decode(url.getPath(), "UTF-8")), root, names);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl));
            } catch (Throwable t) {
                System.err.println("[Loader] skipping " + n + ": " + t);
            }
        }
        return classes;
    }

    private static void walk(File dir, String path, TreeSet<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String p = path + "/" + f.getName();
            if (f.isDirectory()) walk(f, p, names);
            else if (p.endsWith(".class")) names.add(p);
        }
    }
}
