// Stand-in for Minecraft's NoiseGeneratorPerlin (see README): octaves of 2D gradient noise, about -1..1
package net.minecraft.world.gen;

import java.util.Random;

public class NoiseGeneratorPerlin {
    private final int[][] perms;
    private final double[] offsets;

    public NoiseGeneratorPerlin(Random rand, int octaves) {
        perms = new int[octaves][512];
        offsets = new double[octaves * 2];
        for (int o = 0; o < octaves; o++) {
            int[] p = perms[o];
            for (int i = 0; i < 256; i++) p[i] = i;
            for (int i = 255; i > 0; i--) {
                int j = rand.nextInt(i + 1), t = p[i];
                p[i] = p[j];
                p[j] = t;
            }
            for (int i = 0; i < 256; i++) p[i + 256] = p[i];
            offsets[2 * o] = rand.nextDouble() * 256;
            offsets[2 * o + 1] = rand.nextDouble() * 256;
        }
    }

    // each octave doubles the frequency and halves the weight; the sum is scaled back to about -1..1
    public double func_151601_a(double x, double z) {
        // The game's version does this differently. It sums simplex octaves with halving frequency
        // and doubling weight, and it does not scale the result, so its values spread wider than
        // -1..1.
        double sum = 0, weight = 1, total = 0, freq = 1;
        for (int o = 0; o < perms.length; o++) {
            sum += noise(perms[o], x * freq + offsets[2 * o], z * freq + offsets[2 * o + 1]) * weight;
            total += weight;
            weight /= 2;
            freq *= 2;
        }
        return total == 0 ? 0 : sum / total;
    }

    private static double noise(int[] p, double x, double y) {
        int fx = (int) Math.floor(x), fy = (int) Math.floor(y);
        int X = fx & 255, Y = fy & 255;
        x -= fx;
        y -= fy;
        double u = fade(x), v = fade(y);
        int a = p[X] + Y, b = p[X + 1] + Y;
        double lo = lerp(u, grad(p[a], x, y), grad(p[b], x - 1, y));
        double hi = lerp(u, grad(p[a + 1], x, y - 1), grad(p[b + 1], x - 1, y - 1));
        return lerp(v, lo, hi);
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int h, double x, double y) {
        switch (h & 3) {
            case 0: return x + y;
            case 1: return -x + y;
            case 2: return x - y;
            default: return -x - y;
        }
    }
}
