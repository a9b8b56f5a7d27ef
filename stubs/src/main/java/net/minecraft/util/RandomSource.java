// Stand-in for Minecraft: the level's random numbers (a test may hand the level a subclass).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float nextFloat() {
        return (float) m_188500_();
    }

}
