/*
 * Normalizes outfit ids: the only forms kept are "normal" and "skin:<name>", where the name is
 * lowercased and sanitized, and every other input maps to "normal". The slot-aware helpers route
 * the body slot through normalizeSkin and return "normal" for the other slots.
 */
package com.example.bodycloset;

import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public final class BodyOutfits {
    private BodyOutfits() {
    }

    public static String normalize(String outfitId) {
        return normalizeSkin(outfitId);
    }

    public static boolean exists(String outfitId) {
        return !"normal".equals(normalizeSkin(outfitId));
    }

    public static List<String> all() {
        return List.of("normal");
    }

    public static List<String> valuesForSlot(OutfitSlot slot) {
        return List.of("normal");
    }

    public static String cycle(OutfitSlot slot, String current, int direction) {
        return "normal";
    }

    public static String normalizePart(OutfitSlot slot, String value) {
        return slot == OutfitSlot.BODY ? normalizeSkin(value) : "normal";
    }

    public static String normalizeSkin(String value) {
        String normalized = value == null ? "normal" : value.trim().toLowerCase(Locale.ROOT);
        if ("normal".equals(normalized) || normalized.isBlank()) {
            return "normal";
        }
        // Only "skin:<name>" ids are accepted; anything else falls back to the default look.
        if (normalized.startsWith("skin:") && normalized.length() > "skin:".length()) {
            // Example: " Skin:Foo Bar " trims and lowercases to "skin:foo bar" and comes out as
            // "skin:foo_bar"; a bare "skin:" with no name falls through to "normal".
            return "skin:" + normalized.substring("skin:".length()).replaceAll("[^a-z0-9_\\-.]", "_");
        }
        return "normal";
    }

    public static ResourceLocation texture(OutfitSlot slot, String outfitId) {
        return ResourceLocation.fromNamespaceAndPath(BodyClosetMod.MOD_ID, "textures/missing.png");
    }
}
