// Stand-in for Minecraft 1.20.1: a block hit (class_3965).
package net.minecraft;

/**
 * Unlike the game's block hit, this one keeps no exact hit point.
 */
public class class_3965 extends class_239 {
    private final BlockPos pos;
    private final Direction side;

    public class_3965(BlockPos pos, Direction side) {
        super(class_240.field_1332);
        this.pos = pos;
        this.side = side;
    }

    public BlockPos method_17777() {
        return pos;
    }

    public Direction method_17780() {
        return side;
    }
}
