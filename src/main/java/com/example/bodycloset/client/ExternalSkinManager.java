/*
 * Client-side registry of the PNG skins in the game directory's bodycloset/skins folder, and of
 * skins other players have uploaded. refresh() rescans the folder into sorted menu names and a
 * name-to-path map, and drops cached textures and layer flags whose file is gone; lookups call it
 * first, so results follow the disk. Each image is resampled to a 64x64 skin, checked for visible
 * second-layer pixels, has transparent base-body pixels filled with its average body colour, and
 * is registered as a dynamic texture. Local data is keyed by cleaned name and remote data by
 * "uuid:name".
 */
package com.example.bodycloset.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ExternalSkinManager {
    /**
     * Local name to registered texture. computeIfAbsent stores nothing when loadTexture returns
     * null, so a failed load is retried on the next lookup.
     */
    private static final Map<String, ResourceLocation> TEXTURES = new HashMap<>();
    /**
     * Replaced as a whole on each refresh; it is the source of truth for which local names exist.
     */
    private static final Map<String, Path> SKIN_FILES = new HashMap<>();
    /**
     * Filled when a texture loads (OUTER_LAYERS also by normalizedSkinBytes) and pruned by refresh
     * once the file is gone.
     */
    private static final Map<String, Boolean> OUTER_LAYERS = new HashMap<>();
    private static final Map<String, Boolean> UPPER_OUTER_LAYERS = new HashMap<>();
    private static final Map<String, Boolean> LOWER_OUTER_LAYERS = new HashMap<>();
    /**
     * Remote maps are keyed by remoteKey and are only written by registerRemoteSkin; refresh never
     * prunes them.
     */
    private static final Map<String, ResourceLocation> REMOTE_TEXTURES = new HashMap<>();
    private static final Map<String, Boolean> REMOTE_OUTER_LAYERS = new HashMap<>();
    private static final Map<String, Boolean> REMOTE_UPPER_OUTER_LAYERS = new HashMap<>();
    private static final Map<String, Boolean> REMOTE_LOWER_OUTER_LAYERS = new HashMap<>();
    /**
     * Immutable, sorted snapshot swapped in at the end of each refresh.
     */
    private static List<String> cachedNames = List.of();
    /**
     * Cap on menu-name length, and on any "_N" suffix added to make a name unique.
     */
    private static final int MENU_NAME_LENGTH = 18;
    /**
     * Names found in the folder but left out of the menu; checked after cleaning, truncation and
     * suffixing.
     */
    private static final List<String> REMOVED_DEFAULTS = List.of("jeans", "suit", "lumber");

    private ExternalSkinManager() {
    }

    public static Path folder() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("bodycloset").resolve("skins");
    }

    public static List<String> names() {
        // Each call lists the directory again, so every closet click costs a folder scan.
        refresh();
        return cachedNames;
    }

    public static ResourceLocation texture(String rawName) {
        // Empty names and names not in the current listing return null without touching the
        // texture manager.
        String name = cleanName(rawName);
        if (name.isEmpty()) {
            return null;
        }
        refresh();
        if (!cachedNames.contains(name)) {
            return null;
        }
        return TEXTURES.computeIfAbsent(name, ExternalSkinManager::loadTexture);
    }

    public static ResourceLocation texture(UUID playerId, String rawName) {
        String name = cleanName(rawName);
        // For the local player the on-disk file wins; for others the uploaded copy wins, falling
        // back to a local file with the same name.
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.getUUID().equals(playerId)) {
            ResourceLocation local = texture(name);
            if (local != null) {
                return local;
            }
        }
        ResourceLocation remote = REMOTE_TEXTURES.get(remoteKey(playerId, name));
        return remote != null ? remote : texture(name);
    }

    public static void refresh() {
        Path folder = folder();
        try {
            // The folder and README are only written when missing. An I/O error only stops the
            // scan when the folder still doesn't exist; otherwise listing goes ahead.
            Files.createDirectories(folder);
            Path readme = folder.resolve("README.txt");
            if (Files.notExists(readme)) {
                Files.writeString(readme, """
                        ES: Pon aqui skins PNG de Minecraft. Pueden ser 64x64, 64x32, 128x128, 256x256 o HD cuadradas. El closet conserva la cabeza original y usa el PNG como camisa, pantalon o conjunto completo.
                        EN: Put Minecraft skin PNG files here. 64x64, 64x32, 128x128, 256x256 and square HD skins are accepted. The closet keeps your original head and uses the PNG as a shirt, pants, or full outfit.
                        PT: Coloque aqui skins PNG de Minecraft. O closet mantem sua cabeca original e usa o PNG como camisa, calca ou conjunto completo.
                        FR: Mets ici des skins PNG Minecraft. Le closet garde ta tete originale et utilise le PNG comme chemise, pantalon ou tenue complete.
                        DE: Lege hier Minecraft-Skin-PNGs ab. Der closet behaelt deinen Kopf und nutzt das PNG als Hemd, Hose oder ganzes Outfit.
                        IT: Metti qui skin PNG di Minecraft. Il closet conserva la testa originale e usa il PNG come camicia, pantaloni o completo.
                        """);
            }
        } catch (IOException ignored) {
            if (!Files.isDirectory(folder)) {
                cachedNames = List.of();
                return;
            }
        }

        List<String> names = new ArrayList<>();
        Map<String, Path> filesByName = new HashMap<>();
        // Files are sorted by raw name before deduplication so suffixes are stable. Example: "Cool
        // Skin.png" and "cool_skin.png" both clean to "cool_skin"; uppercase 'C' sorts first, so
        // it keeps the plain name and the other becomes "cool_skin_2".
        try (Stream<Path> files = Files.list(folder)) {
            files.filter(path -> path.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".png"))
                    .sorted(Comparator.comparing(path -> path.getFileName().toString()))
                    .forEach(path -> {
                        String name = uniqueMenuName(filesByName, path.getFileName().toString().replaceFirst("(?i)\\.png$", ""));
                        if (!name.isEmpty() && !REMOVED_DEFAULTS.contains(name)) {
                            names.add(name);
                            filesByName.put(name, path);
                        }
                    });
        } catch (IOException ignored) {
        }
        // The menu order is the natural order of cleaned names, which can differ from the file
        // order used for suffixing.
        names.sort(Comparator.naturalOrder());
        SKIN_FILES.clear();
        SKIN_FILES.putAll(filesByName);
        // toList() copies the stale keys before removal, so TEXTURES is not changed while its key
        // set is being streamed; each removed texture is released from the texture manager.
        TEXTURES.keySet().stream().filter(name -> !SKIN_FILES.containsKey(name)).toList()
                .forEach(name -> Minecraft.getInstance().getTextureManager().release(TEXTURES.remove(name)));
        OUTER_LAYERS.keySet().removeIf(name -> !SKIN_FILES.containsKey(name));
        UPPER_OUTER_LAYERS.keySet().removeIf(name -> !SKIN_FILES.containsKey(name));
        LOWER_OUTER_LAYERS.keySet().removeIf(name -> !SKIN_FILES.containsKey(name));
        cachedNames = List.copyOf(names);
    }

    private static ResourceLocation loadTexture(String name) {
        // Returns null for unknown names, images under 64x32 and read errors. The normalized image
        // is owned by the DynamicTexture after registration; only the source image is closed.
        Path path = SKIN_FILES.get(name);
        if (path == null) {
            return null;
        }
        try (InputStream input = Files.newInputStream(path)) {
            NativeImage image = NativeImage.read(input);
            NativeImage normalized = normalizeToVanillaSkin(image);
            if (normalized == null) {
                image.close();
                return null;
            }
            OUTER_LAYERS.put(name, hasOuterLayerPixels(normalized));
            UPPER_OUTER_LAYERS.put(name, hasUpperOuterLayerPixels(normalized));
            LOWER_OUTER_LAYERS.put(name, hasLowerOuterLayerPixels(normalized));
            makeBaseBodyOpaque(normalized);
            image.close();
            return Minecraft.getInstance().getTextureManager().register("bodycloset/skin/" + name,
                    new DynamicTexture(normalized));
        } catch (IOException ignored) {
            return null;
        }
    }

    public static boolean hasOuterLayers(String rawName) {
        String name = cleanName(rawName);
        // The texture() call is made for its side effect: loading fills the flag maps. Unknown or
        // unloadable names report false.
        texture(name);
        return OUTER_LAYERS.getOrDefault(name, false);
    }

    public static boolean hasOuterLayers(UUID playerId, String rawName) {
        String name = cleanName(rawName);
        // An uploaded copy's flag takes priority over the local file's.
        Boolean remote = REMOTE_OUTER_LAYERS.get(remoteKey(playerId, name));
        return remote != null ? remote : hasOuterLayers(name);
    }

    public static boolean hasUpperOuterLayers(UUID playerId, String rawName) {
        String name = cleanName(rawName);
        Boolean remote = REMOTE_UPPER_OUTER_LAYERS.get(remoteKey(playerId, name));
        if (remote != null) {
            return remote;
        }
        texture(name);
        return UPPER_OUTER_LAYERS.getOrDefault(name, false);
    }

    public static boolean hasLowerOuterLayers(UUID playerId, String rawName) {
        String name = cleanName(rawName);
        Boolean remote = REMOTE_LOWER_OUTER_LAYERS.get(remoteKey(playerId, name));
        if (remote != null) {
            return remote;
        }
        texture(name);
        return LOWER_OUTER_LAYERS.getOrDefault(name, false);
    }

    public static byte[] normalizedSkinBytes(String rawName) {
        String name = cleanName(rawName);
        // Reads and normalizes the file again on each call, without going through TEXTURES, and
        // returns the PNG encoding with the base-body gaps filled. The try-with-resources on
        // normalized closes it once the bytes are encoded.
        refresh();
        Path path = SKIN_FILES.get(name);
        if (path == null) {
            return null;
        }
        try (InputStream input = Files.newInputStream(path); NativeImage image = NativeImage.read(input)) {
            NativeImage normalized = normalizeToVanillaSkin(image);
            if (normalized == null) {
                return null;
            }
            try (normalized) {
                OUTER_LAYERS.put(name, hasOuterLayerPixels(normalized));
                makeBaseBodyOpaque(normalized);
                return normalized.asByteArray();
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    public static void registerRemoteSkin(UUID playerId, String rawName, byte[] pngBytes) {
        String name = cleanName(rawName);
        // Empty names and empty or null byte arrays are ignored. A repeat upload under the same
        // key replaces the map entries.
        if (name.isEmpty() || pngBytes == null || pngBytes.length == 0) {
            return;
        }
        try (NativeImage image = NativeImage.read(pngBytes)) {
            NativeImage normalized = normalizeToVanillaSkin(image);
            if (normalized == null) {
                return;
            }
            String key = remoteKey(playerId, name);
            REMOTE_OUTER_LAYERS.put(key, hasOuterLayerPixels(normalized));
            REMOTE_UPPER_OUTER_LAYERS.put(key, hasUpperOuterLayerPixels(normalized));
            REMOTE_LOWER_OUTER_LAYERS.put(key, hasLowerOuterLayerPixels(normalized));
            makeBaseBodyOpaque(normalized);
            REMOTE_TEXTURES.put(key, Minecraft.getInstance().getTextureManager().register(
                    "bodycloset/remote/" + playerId + "/" + name, new DynamicTexture(normalized)));
        } catch (IOException ignored) {
        }
    }

    // Rescales square, legacy (2:1) or other HD skins onto a 64x64 canvas
    private static NativeImage normalizeToVanillaSkin(NativeImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Anything narrower than 64 or shorter than 32 is rejected with null.
        if (width < 64 || height < 32) {
            return null;
        }
        // Square images are modern and 2:1 images are legacy. Other shapes count as modern when
        // the shorter side is at least 64, and then only the top-left square of that side is
        // sampled: 128x96 samples its 96x96 corner. Otherwise, as with 100x40, the whole image is
        // stretched over the full 64x64 canvas.
        boolean modern = width == height;
        boolean legacy = width == height * 2;
        if (!modern && !legacy) {
            int side = Math.min(width, height);
            modern = side >= 64;
        }
        // The canvas starts fully transparent, so a legacy skin's lower 32 rows stay empty.
        NativeImage normalized = new NativeImage(64, 64, true);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                normalized.setPixelRGBA(x, y, 0);
            }
        }
        int sourceWidth = modern ? Math.min(width, height) : width;
        int sourceHeight = modern ? Math.min(width, height) : height;
        int targetHeight = legacy ? 32 : 64;
        for (int y = 0; y < targetHeight; y++) {
            for (int x = 0; x < 64; x++) {
                // Nearest-neighbour sampling: for a 256-wide source, x = 10 reads column 10*256/64
                // = 40. A 64x32 legacy skin maps one to one. The min() clamp keeps indices inside
                // the source.
                int sourceX = Math.min(sourceWidth - 1, (x * sourceWidth) / 64);
                int sourceY = Math.min(sourceHeight - 1, (y * sourceHeight) / targetHeight);
                normalized.setPixelRGBA(x, y, image.getPixelRGBA(sourceX, sourceY));
            }
        }
        return normalized;
    }

    private static String uniqueMenuName(Map<String, Path> existing, String rawName) {
        // Example: an 18-character base "abcdefghijklmnopqr" that collides gets suffix "_2", so it
        // keeps 16 characters: "abcdefghijklmnop_2". The max(1, …) always keeps at least one base
        // character. An empty result makes refresh skip the file.
        String base = cleanName(rawName);
        if (base.length() > MENU_NAME_LENGTH) {
            base = base.substring(0, MENU_NAME_LENGTH);
        }
        if (base.isEmpty()) {
            return "";
        }
        String name = base;
        int index = 2;
        while (existing.containsKey(name)) {
            String suffix = "_" + index++;
            int maxBase = Math.max(1, MENU_NAME_LENGTH - suffix.length());
            name = base.substring(0, Math.min(base.length(), maxBase)) + suffix;
        }
        return name;
    }

    public static String cleanName(String name) {
        // Null becomes "". Each character outside a-z, 0-9, '_', '-' and '.' becomes '_' after
        // lowercasing, so "My Skin!" becomes "my_skin_".
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_\\-.]", "_");
    }

    private static String remoteKey(UUID playerId, String name) {
        // The name is cleaned again here, so raw and cleaned forms of a name map to the same key.
        return playerId + ":" + cleanName(name);
    }

    private static void makeBaseBodyOpaque(NativeImage image) {
        // The five rectangles are the body, right arm, right leg, left arm and left leg areas of
        // the 64x64 skin layout. Pixels there with alpha below 16 get the average colour; the head
        // and the outer-layer areas are left untouched.
        int fallback = dominantBodyColor(image);
        fillTransparent(image, 16, 16, 24, 16, fallback);
        fillTransparent(image, 40, 16, 16, 16, fallback);
        fillTransparent(image, 0, 16, 16, 16, fallback);
        fillTransparent(image, 32, 48, 16, 16, fallback);
        fillTransparent(image, 16, 48, 16, 16, fallback);
    }

    private static int dominantBodyColor(NativeImage image) {
        // Averages every pixel with alpha above 16 over the same five regions, so a pixel with
        // alpha exactly 16 is neither counted here nor filled later. The low byte is summed as red
        // and bits 16–23 as blue, and they are packed back in the same positions, so the channel
        // order survives. Example: red bytes 200 and 100 average to 150. The result is always
        // opaque, and 0xFF202020 is used when no pixel qualifies.
        long alpha = 0;
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        int[][] regions = {
                {16, 16, 24, 16},
                {40, 16, 16, 16},
                {0, 16, 16, 16},
                {32, 48, 16, 16},
                {16, 48, 16, 16}
        };
        for (int[] region : regions) {
            for (int y = region[1]; y < region[1] + region[3]; y++) {
                for (int x = region[0]; x < region[0] + region[2]; x++) {
                    int color = image.getPixelRGBA(x, y);
                    int a = (color >>> 24) & 0xFF;
                    if (a > 16) {
                        alpha += a;
                        red += color & 0xFF;
                        green += (color >> 8) & 0xFF;
                        blue += (color >> 16) & 0xFF;
                        count++;
                    }
                }
            }
        }
        if (count == 0) {
            return 0xFF202020;
        }
        return 0xFF000000 | ((int) (blue / count) << 16) | ((int) (green / count) << 8) | (int) (red / count);
    }

    private static void fillTransparent(NativeImage image, int startX, int startY, int width, int height, int fallback) {
        for (int y = startY; y < startY + height; y++) {
            for (int x = startX; x < startX + width; x++) {
                if (((image.getPixelRGBA(x, y) >>> 24) & 0xFF) < 16) {
                    image.setPixelRGBA(x, y, fallback);
                }
            }
        }
    }

    private static boolean hasOuterLayerPixels(NativeImage image) {
        return hasUpperOuterLayerPixels(image) || hasLowerOuterLayerPixels(image);
    }

    /**
     * Upper outer layer means the jacket, right sleeve and left sleeve areas.
     */
    private static boolean hasUpperOuterLayerPixels(NativeImage image) {
        return hasVisiblePixel(image, 16, 32, 24, 16)
                || hasVisiblePixel(image, 40, 32, 16, 16)
                || hasVisiblePixel(image, 48, 48, 16, 16);
    }

    private static boolean hasLowerOuterLayerPixels(NativeImage image) {
        // Lower outer layer means the right and left pants-leg overlay areas.
        return hasVisiblePixel(image, 0, 32, 16, 16)
                || hasVisiblePixel(image, 0, 48, 16, 16);
    }

    private static boolean hasVisiblePixel(NativeImage image, int startX, int startY, int width, int height) {
        // Returns at the first pixel with alpha above 16, scanning row by row.
        for (int y = startY; y < startY + height; y++) {
            for (int x = startX; x < startX + width; x++) {
                if (((image.getPixelRGBA(x, y) >>> 24) & 0xFF) > 16) {
                    return true;
                }
            }
        }
        return false;
    }
}
