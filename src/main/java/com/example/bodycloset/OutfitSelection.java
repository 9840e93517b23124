/*
 * Immutable outfit choice for the body, pants and boots slots, stored as a comma-separated string.
 * The constructor normalizes body and pants through BodyOutfits and always forces boots to
 * "normal", so every instance holds only "normal" or "skin:<name>" values.
 */
package com.example.bodycloset;

public record OutfitSelection(String body, String pants, String boots) {
    public static final OutfitSelection NORMAL = new OutfitSelection("normal", "normal", "normal");

    public OutfitSelection {
        body = BodyOutfits.normalizeSkin(body);
        pants = BodyOutfits.normalizeSkin(pants);
        boots = "normal";
    }

    public static OutfitSelection set(String outfitId) {
        String normalizedSkin = BodyOutfits.normalizeSkin(outfitId);
        if ("normal".equals(normalizedSkin)) {
            return NORMAL;
        }
        return new OutfitSelection(normalizedSkin, "normal", "normal");
    }

    public static OutfitSelection decode(String encoded) {
        if (encoded == null || encoded.isBlank()) {
            return NORMAL;
        }

        // Encoded form is "body,pants,boots"; a single value is treated as a body outfit id.
        String[] parts = encoded.split(",", -1);
        if (parts.length == 1) {
            return set(parts[0]);
        }

        // Example: "skin:a,skin:b,x" yields body skin:a and pants skin:b; extra parts are ignored
        // and boots stay normal.
        return new OutfitSelection(parts[0], parts.length > 1 ? parts[1] : "normal", "normal");
    }

    public String encode() {
        if (isNormal()) {
            // The all-default selection encodes to an empty string, which BodyClosetState treats
            // as clearing the outfit.
            return "";
        }
        return body + "," + pants + ",normal";
    }

    public boolean isNormal() {
        return "normal".equals(body) && "normal".equals(pants) && "normal".equals(boots);
    }

    public OutfitSelection with(OutfitSlot slot, String value) {
        return switch (slot) {
            case BODY -> new OutfitSelection(value, pants, "normal");
            case PANTS -> new OutfitSelection(body, value, "normal");
            // Boots cannot be changed, so the same instance comes back.
            case BOOTS -> this;
        };
    }

    public String get(OutfitSlot slot) {
        return switch (slot) {
            case BODY -> body;
            case PANTS -> pants;
            case BOOTS -> boots;
        };
    }
}
