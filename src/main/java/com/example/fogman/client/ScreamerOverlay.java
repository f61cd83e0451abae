/*
 * Client-side jumpscare driven by shared static state: triggerScreamer opens a three-second
 * wall-clock window. While it lasts, the handlers hide chat, draw the screamer image over the
 * whole screen and hold back any game-over screen. Once the window has passed, the next full
 * overlay render opens the held-back death screen once. The handlers are instance methods, so an
 * instance must be on the event bus for the trigger to have any visible effect.
 */
package com.example.fogman.client;

import com.example.fogman.sounds.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ScreamerOverlay {

    private static final ResourceLocation SCREAMER_TEXTURE = new ResourceLocation("fogman", "textures/gui/screamer.png");
    /**
     * Zero lies in the past, so the screamer starts inactive.
     */
    private static long endTime = 0;
    private static boolean deathScreenPending = false;

    public static void triggerScreamer() {
        System.out.println("[FogMan] Screamer triggered on client");
        // Triggered at time t milliseconds, isActive returns true until t + 3000 and false from
        // then on.
        endTime = System.currentTimeMillis() + 3000; // 3 секунды
        // Clears any death screen held from an earlier screamer, so it is shown after this one
        // only if a new one is caught.
        deathScreenPending = false;

        if (ModSounds.SCREAMER != null) {
            // Needs a client player to exist when called.
            Minecraft.getMinecraft().player.playSound(ModSounds.SCREAMER, 1.0F, 1.0F);
            System.out.println("[FogMan] Playing custom scream sound");
        } else {
            System.out.println("[FogMan] Screamer sound not found, playing default");
        }
    }

    public static boolean isActive() {
        return System.currentTimeMillis() < endTime;
    }

    public static void setDeathScreenPending(boolean pending) {
        deathScreenPending = pending;
    }

    @SubscribeEvent
    public void onRenderChatPre(RenderGameOverlayEvent.Pre event) {
        if (!isActive()) return;
        if (event.getType() == RenderGameOverlayEvent.ElementType.CHAT) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.getGui() instanceof GuiGameOver && isActive()) {
            event.setCanceled(true);
            // Remembered so the death screen is not lost, only delayed until the window closes.
            deathScreenPending = true;
            System.out.println("[FogMan] Death screen canceled, will show after screamer");
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // ALL fires once per frame after the whole HUD, so the image is drawn on top and only
        // once.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        if (isActive()) {
            Minecraft mc = Minecraft.getMinecraft();
            ScaledResolution res = new ScaledResolution(mc);

            GlStateManager.enableBlend();
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);

            mc.getTextureManager().bindTexture(SCREAMER_TEXTURE);
            // The whole image is stretched across the scaled screen size, starting at the top-left
            // corner.
            Gui.drawModalRectWithCustomSizedTexture(0, 0, 0, 0, res.getScaledWidth(), res.getScaledHeight(), res.getScaledWidth(), res.getScaledHeight());

            GlStateManager.disableBlend();
        } else if (deathScreenPending) {
            // Cleared before opening so the screen is shown exactly once.
            deathScreenPending = false;
            System.out.println("[FogMan] Showing death screen after screamer");
            Minecraft.getMinecraft().displayGuiScreen(new GuiGameOver(null));
        }
    }
}
