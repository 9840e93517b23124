/*
 * Three outfit slots, each carrying a folder name equal to its lowercase constant name.
 */
package com.example.bodycloset;

public enum OutfitSlot {
    BODY("body"),
    PANTS("pants"),
    BOOTS("boots");

    private final String textureFolder;

    OutfitSlot(String textureFolder) {
        this.textureFolder = textureFolder;
    }

    public String textureFolder() {
        return textureFolder;
    }
}
