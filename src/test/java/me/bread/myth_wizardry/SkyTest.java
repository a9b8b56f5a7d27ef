/*
 * Checks a ritual's client effects: a dark fill over the screen near its end, the fill fading
 * afterwards, and a camera shake that weakens with distance. sky() runs the ticks and keeps the
 * frame text from the first fill or camera line onward, and yaw() reads the camera yaw from that
 * text.
 */
package me.bread.myth_wizardry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class SkyTest {
    static String sky(Main game, int ticks) {
        game.run("tick " + ticks);
        return game.run("frame").replaceFirst("(?s).*?(?=fill|camera)", "");
    }

    static double yaw(String sky) {
        return Double.parseDouble(sky.replaceAll("(?s).*camera yaw (\\S+).*", "$1"));
    }

    @Test
    void skyDarkensNearTheRitualsEndFadesAfterItAndTheCameraShakesByDistance() {
        Main game = RitualTest.readyRitual();
        assertEquals("camera yaw 0.000 pitch 0.000\n", sky(game, 100), "progress 81: clear and still");
        double near = yaw(sky(game, 100));
        // At x 18 the shake must be weaker than at the altar but not zero; the player is moved
        // back before the test goes on.
        game.mc.f_91074_.setPos(18, 0, 0);
        double far = yaw(game.run("frame"));
        assertTrue(Math.abs(far) < Math.abs(near) && far != 0, near + " / " + far);
        game.mc.f_91074_.setPos(0, 0, 0);
        assertTrue(sky(game, 11).startsWith("camera"), "ritual tick 189: still clear");
        assertTrue(sky(game, 3).startsWith("fill 0 0 427 240 #a5000000"), "ritual tick 193: darkening");
        assertTrue(sky(game, 3).startsWith("fill 0 0 427 240 #ff000000"));
        assertEquals("fill 0 0 427 240 #ff000000\ncamera yaw 0.000 pitch 0.000\n", sky(game, 2), "completed: black, no shake");
        // The fill's alpha goes from ff at completion to 80, about half, after 50 ticks, and it is
        // gone after 50 more.
        assertEquals("fill 0 0 427 240 #80000000\ncamera yaw 0.000 pitch 0.000\n", sky(game, 50), "half faded");
        assertEquals("camera yaw 0.000 pitch 0.000\n", sky(game, 50), "faded out");

        game.run("hold");
        game.run("use 0 1 0");
        RitualTest.fill(game);
        assertTrue(yaw(sky(game, 150)) != 0, "a new ritual shakes again");
        game.run("hold");
        game.run("use 0 1 0");
        // Taking the item away clears both the fill and the shake within one tick.
        assertEquals("camera yaw 0.000 pitch 0.000\n", sky(game, 1), "aborted: clear and still");
    }
}
