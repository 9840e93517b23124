// Stand-in for blaze3d's NativeImage (stubs/): not the real game. Reads and writes PNG through javax.imageio;
// pixels are ints with alpha high and red low (ABGR), as in the game.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    /**
     * useCalloc is ignored; pixels always start zeroed, which the game promises only with calloc.
     */
    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static NativeImage read(InputStream stream) throws IOException {
        // ImageIO also reads formats besides PNG, which the game's reader rejects.
        BufferedImage source = ImageIO.read(stream);
        if (source == null) {
            throw new IOException("Could not load image: not a PNG");
        }
        NativeImage image = new NativeImage(source.getWidth(), source.getHeight(), false);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                image.setPixelRGBA(x, y, swapRedBlue(source.getRGB(x, y)));
            }
        }
        return image;
    }

    public static NativeImage read(byte[] bytes) throws IOException {
        return read(new ByteArrayInputStream(bytes));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPixelRGBA(int x, int y) {
        checkBounds(x, y);
        return pixels[y * width + x];
    }

    public void setPixelRGBA(int x, int y, int abgr) {
        checkBounds(x, y);
        pixels[y * width + x] = abgr;
    }

    public byte[] asByteArray() throws IOException {
        BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                target.setRGB(x, y, swapRedBlue(pixels[y * width + x]));
            }
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ImageIO.write(target, "png", output);
        return output.toByteArray();
    }

    /**
     * Frees nothing here; the game's image releases its native pixel memory.
     */
    @Override
    public void close() {
    }

    private void checkBounds(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
        }
    }

    private static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | (color & 0xFF) << 16 | (color >> 16) & 0xFF;
    }
}
