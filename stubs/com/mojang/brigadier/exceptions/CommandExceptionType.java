// Stand-in for Mojang's Brigadier CommandExceptionType (stubs/): not the real game.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
