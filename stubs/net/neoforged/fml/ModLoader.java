// Stand-in for FML's mod loading (stubs/): not the real game. Loads one mod as the game would on a client:
// constructs its @Mod class with a mod bus, registers its @EventBusSubscriber classes, reads its lang file
// and posts the loading events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    // Needs the client (Minecraft) to exist first. Returns the tab contents the mod gave, by tab.
    public static Map<Object, BuildCreativeModeTabContentsEvent> load(Class<?> modClass) throws ReflectiveOperationException, IOException {
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (Class<?> subscriber : subscribers(modClass)) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (List.of(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }
        try (InputStream lang = modClass.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            Map<String, String> entries = new HashMap<>();
            if (lang != null) {
                Language.loadFromJson(lang, entries::put);
            }
            Language.inject(Language.withAdded(entries));
        }
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers(Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap(),
                new EntityRendererProvider.Context()));
        Map<Object, BuildCreativeModeTabContentsEvent> tabs = new HashMap<>();
        for (var tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)));
        }
        return tabs;
    }

    private static List<Class<?>> subscribers(Class<?> modClass) throws IOException {
        Path root;
        try {
            root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException exception) {
            throw new IOException(exception);
        }
        Path packageFolder = root.resolve(modClass.getPackageName().replace('.', '/'));
        try (Stream<Path> files = Files.walk(packageFolder)) {
            return files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'))
                    .<Class<?>>map(name -> loadClass(modClass, name))
                    .filter(type -> type.isAnnotationPresent(EventBusSubscriber.class))
                    .toList();
        }
    }

    private static Class<?> loadClass(Class<?> modClass, String name) {
        try {
            return Class.forName(name, false, modClass.getClassLoader());
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
