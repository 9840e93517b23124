// Stand-in for FML's mod loading (stubs/): not the real game. Loads one mod as the game does on a client:
// constructs its @Mod class with a mod bus, registers its @EventBusSubscriber classes, reads its lang file,
// posts the loading events, and returns what each creative tab was given.
package net.neoforged.fml;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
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

    public static Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> load(Class<?> modClass) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceFirst("\\.class$", "");
                EventBusSubscriber subscriber = Class.forName(name, false, modClass.getClassLoader()).getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(Class.forName(name));
                }
            }
        }
        // Only the en_us file is read, so other language files play no part here.
        String lang = "assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        try (InputStream stream = modClass.getClassLoader().getResourceAsStream(lang)) {
            Map<String, String> entries = new HashMap<>();
            Language.loadFromJson(stream, entries::put);
            Language.inject(new Language(entries));
        }
        // Only these three registries get a RegisterEvent, while the game posts one for every
        // registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers(Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap()));
        Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> tabs = new HashMap<>();
        // Only these two tabs get a contents event, while the game posts one for every creative
        // tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)));
        }
        return tabs;
    }
}
