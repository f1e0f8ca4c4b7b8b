// Stand-in for Minecraft 1.20.1: the client's interaction manager (class_636). Each call is
// recorded with what it was given, as the game would send it to the server.
package net.minecraft;

public class class_636 {
    private static void record(String what) {
        class_310.method_1551().record(what);
    }

    public void method_2910(BlockPos pos, Direction side) {
        record("attack block " + pos + " " + side);
    }

    public void method_2918(class_1657 player, class_1297 target) {
        record("attack " + target + " by " + player);
    }

    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        record("use " + hand + " on block " + hit.method_17777() + " " + hit.method_17780() + " by " + player);
    }

    public void method_2905(class_1657 player, class_1297 target, class_1268 hand) {
        record("use " + hand + " on " + target + " by " + player);
    }

    public void method_2919(class_1657 player, class_1268 hand) {
        record("use " + hand + " by " + player);
    }
}
