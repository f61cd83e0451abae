// Stand-in for Minecraft's ModelBiped (see README): the two-legged model, no geometry here
package net.minecraft.client.model;

public class ModelBiped {
    public ModelBiped() {
    }

    public ModelBiped(float modelSize) {
    }
}
