// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static boolean loaded;

	public static synchronized void loadMods() throws Exception {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			String section = "";
			for (String line : new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				Matcher modId = MOD_ID.matcher(line);
				section = line.startsWith("[") ? line.trim() : section;
				if (section.equals("[[mods]]") && modId.find())
					loadMod(modId.group(1), Paths.get(modsToml.toURI()).getParent().getParent(), loader);
			}
		}
	}

	private static void loadMod(String modId, Path root, ClassLoader loader) throws Exception {
		IEventBus modBus = new EventBus();
		new FMLJavaModLoadingContext(modBus);
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		Class<?> modClass = null;
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = type;
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root);
		modClass.getDeclaredConstructor().newInstance();
		// Events go only to this mod's own bus, and RegisterEvent is posted only for these four
		// registries.
		modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
		modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
		modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
		modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
		modBus.post(new RegisterCapabilitiesEvent());
		// Both setup events run one after the other on the calling thread, each followed by its
		// queued work; Forge dispatches them to mods in parallel and fires client setup only on a
		// physical client.
		for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
			modBus.post(event);
			event.runEnqueuedWork();
		}
	}
}
