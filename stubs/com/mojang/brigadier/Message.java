// Stand-in for Mojang's Brigadier Message (stubs/): not the real game.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
