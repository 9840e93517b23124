// Stand-in for Minecraft's RandomSource (stubs/): not the real game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        Random random = new Random();
        return random::nextInt;
    }

    int nextInt(int bound);
}
