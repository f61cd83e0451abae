// Stand-in for Forge's RenderGameOverlayEvent (see README): HUD drawing, Pre (cancelable) and Post per element
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only ALL and CHAT exist here; Forge's ElementType lists many more HUD elements.
     */
    public enum ElementType { ALL, CHAT }

    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public ElementType getType() { return type; }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ElementType type) {
            super(type);
        }

        @Override
        public boolean isCancelable() { return true; }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
