// Stand-in for Minecraft's Direction (stubs/): not the real game.
package net.minecraft.core;

public enum Direction {
    DOWN(0, 0, -1),
    UP(0, 0, -1),
    NORTH(0, -1, 2),
    SOUTH(0, 1, 0),
    WEST(-1, 0, 1),
    EAST(1, 0, 3);

    private final int stepX;
    private final int stepZ;
    private final int data2d;

    Direction(int stepX, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public static Direction from3DDataValue(int value) {
        return values()[Math.abs(value % 6)];
    }

    public static Direction fromYRot(double yRot) {
        int index = (int) Math.floor(yRot / 90.0D + 0.5D) & 3;
        return index == 0 ? SOUTH : index == 1 ? WEST : index == 2 ? NORTH : EAST;
    }

    public int get3DDataValue() {
        return ordinal();
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepZ() {
        return stepZ;
    }

    public float toYRot() {
        return (data2d & 3) * 90.0F;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }
}
