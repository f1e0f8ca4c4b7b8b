// Stand-in for Minecraft 1.20.1: the local player (class_746); its hand swings are recorded.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_6104(class_1268 hand) {
        class_310.method_1551().record("swing " + hand);
    }
}
