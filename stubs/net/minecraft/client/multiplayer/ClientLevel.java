// Stand-in for Minecraft's ClientLevel (stubs/): not the real game. The client's copy of the blocks.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
