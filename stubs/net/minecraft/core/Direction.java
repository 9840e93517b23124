// Stand-in for Minecraft's Direction (stubs/): not the real game.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public static Direction from3DDataValue(int value) {
        return values()[Math.abs(value % 6)];
    }

    public static Direction fromYRot(double yRot) {
        int index = (int) Math.floor(yRot / 90.0D + 0.5D) & 3;
        for (Direction direction : values()) {
            if (direction.data2d == index) {
                return direction;
            }
        }
        return NORTH;
    }

    public int get3DDataValue() {
        return ordinal();
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public float toYRot() {
        return (data2d & 3) * 90.0F;
    }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }
}
