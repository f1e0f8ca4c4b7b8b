// The example: plays the game's part on the stand-ins so that the mod can be started and used
// here. Not part of the mod. Arguments, each followed by a client tick: a GLFW key code (pressed,
// then released), click:X,Y, look:block, look:entity or look:miss.
package example;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.BlockPos;
import net.minecraft.Direction;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class Game {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        FabricLoader.getInstance().startMods();
        client.joinWorld();
        client.echo = true;
        for (String arg : args) {
            if (arg.startsWith("click:")) {
                String[] xy = arg.substring(6).split(",");
                client.click(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            } else if (arg.startsWith("look:")) {
                client.field_1765 = switch (arg.substring(5)) {
                    case "block" -> new class_3965(new BlockPos(10, 64, -3), Direction.UP);
                    case "entity" -> new class_3966(new class_1297());
                    default -> new class_239(class_239.class_240.field_1333);
                };
            } else {
                int key = Integer.parseInt(arg);
                client.pressKey(key);
                client.tick();
                client.releaseKey(key);
            }
            client.tick();
        }
        for (int i = 0; i < 30; i++) {
            client.tick();
        }
        System.out.println("selected slot: " + client.field_1724.method_31548().field_7545);
        if (client.field_1755 != null) {
            client.screenTexts().forEach(System.out::println);
        }
    }
}
