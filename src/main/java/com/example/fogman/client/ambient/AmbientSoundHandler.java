/*
 * Plays an occasional sound near the local player. Each client tick first counts down a cooldown,
 * then rolls a 1 in 800 chance; on success one of the registered mod sounds is picked and played
 * at a random point around the player, and the cooldown is reset to 800 ticks. At 20 ticks a
 * second that is a 40 second quiet spell followed by an average wait of 800 ticks, about 80
 * seconds between sounds in total.
 */
package com.example.fogman.client.ambient;

import java.util.Random;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class AmbientSoundHandler {

    private static final Random RANDOM = new Random();
    private int cooldown = 0; // чтобы звуки не спамились

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END of each tick; handling only END keeps the
        // countdown and the roll to one step per tick.
        if (event.phase != TickEvent.Phase.END) return;


        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getMinecraft();
        net.minecraft.client.entity.EntityPlayerSP player = mc.player;
        if (player == null) return;

        if (mc.world == null) return;

        // Кулдаун
        if (cooldown > 0) {
            // While waiting, no roll is made at all.
            cooldown--;
            return;
        }

        // Шанс проиграть звук: 1 из 800 каждый тик
        if (RANDOM.nextInt(800) == 0) {
            playRandomAmbientSound(player);
            // Set even when no sound was available and nothing played.
            cooldown = 800; // после проигрывания ждём
        }
    }

    private void playRandomAmbientSound(net.minecraft.client.entity.EntityPlayerSP player) {
        // The list is rebuilt on each play and leaves out any sound field that is null, so only
        // sounds that exist are candidates.
        java.util.List<net.minecraft.util.SoundEvent> sounds = new java.util.ArrayList<>();
        if (com.example.fogman.sounds.ModSounds.RANDOM_WHISPER != null) sounds.add(com.example.fogman.sounds.ModSounds.RANDOM_WHISPER);
        if (com.example.fogman.sounds.ModSounds.FOOTSTEP != null) sounds.add(com.example.fogman.sounds.ModSounds.FOOTSTEP);
        if (com.example.fogman.sounds.ModSounds.DISTANT_GROWL != null) sounds.add(com.example.fogman.sounds.ModSounds.DISTANT_GROWL);
        if (com.example.fogman.sounds.ModSounds.ANUS != null) sounds.add(com.example.fogman.sounds.ModSounds.ANUS);
        if (com.example.fogman.sounds.ModSounds.SPERMA != null) sounds.add(com.example.fogman.sounds.ModSounds.SPERMA);
        if (com.example.fogman.sounds.ModSounds.ZOVIK != null) sounds.add(com.example.fogman.sounds.ModSounds.ZOVIK);
        if (com.example.fogman.sounds.ModSounds.HUY != null) sounds.add(com.example.fogman.sounds.ModSounds.HUY);
        if (com.example.fogman.sounds.ModSounds.LOL != null) sounds.add(com.example.fogman.sounds.ModSounds.LOL);
        if (com.example.fogman.sounds.ModSounds.ONA != null) sounds.add(com.example.fogman.sounds.ModSounds.ONA);
        if (com.example.fogman.sounds.ModSounds.SOS != null) sounds.add(com.example.fogman.sounds.ModSounds.SOS);
        if (com.example.fogman.sounds.ModSounds.ARTIK != null) sounds.add(com.example.fogman.sounds.ModSounds.ARTIK);
        if (com.example.fogman.sounds.ModSounds.REYNALDOOO != null) sounds.add(com.example.fogman.sounds.ModSounds.REYNALDOOO);
        if (com.example.fogman.sounds.ModSounds.FAOM != null) sounds.add(com.example.fogman.sounds.ModSounds.FAOM);
        if (com.example.fogman.sounds.ModSounds.HEAD != null) sounds.add(com.example.fogman.sounds.ModSounds.HEAD);
        if (com.example.fogman.sounds.ModSounds.PISYA != null) sounds.add(com.example.fogman.sounds.ModSounds.PISYA);

        // With every field null there is nothing to play.
        if (sounds.isEmpty()) return;

        net.minecraft.util.SoundEvent sound = sounds.get(RANDOM.nextInt(sounds.size()));

        // случайная позиция вокруг игрока (3–12 блоков)
        double angle = RANDOM.nextDouble() * 2.0D * Math.PI;
        // Uniform in [3, 12): a draw of 0.5 gives 3 + 4.5 = 7.5 blocks.
        double distance = 3.0D + RANDOM.nextDouble() * 9.0D;
        // Cosine and sine of the same angle place the point on a circle of that radius around the
        // player.
        double x = player.posX + Math.cos(angle) * distance;
        double z = player.posZ + Math.sin(angle) * distance;
        // A draw of 0.75 gives (0.75 - 0.5) * 2 = +0.5 blocks; the range is [-1, 1).
        double y = player.posY + (RANDOM.nextDouble() - 0.5D) * 2.0D; // ±1 блок высоты

        float volume = 0.5F + RANDOM.nextFloat() * 0.5F; // громкость 0.5–1.0
        float pitch = 0.8F + RANDOM.nextFloat() * 0.6F;  // высота 0.8–1.4

        // The AMBIENT category means the player's ambient volume setting scales it.
        player.world.playSound(player, x, y, z, sound, net.minecraft.util.SoundCategory.AMBIENT, volume, pitch);

        System.out.println("[FogMan] Played ambient sound: " + sound.getRegistryName() + " at " + distance + " blocks");
    }

}
