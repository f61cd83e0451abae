// Stand-in for Forge's SimpleNetworkWrapper (see README): server->client messages through a ByteBuf, no network
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>> clientHandlers = new ConcurrentHashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        if (side != Side.CLIENT) return; // this host only delivers server -> client messages
        try {
            // Ignores the discriminator; handlers are keyed by message class only.
            clientHandlers.put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Channel " + name + ": cannot create " + messageHandler.getName(), e);
        }
    }

    /**
     * Handles the message at once on the calling thread, ignoring the player, and drops any reply;
     * Forge sends a packet handled on the client's network thread.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        IMessageHandler<IMessage, ? extends IMessage> handler = clientHandlers.get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("Channel " + name + ": no client handler for " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received;
        try {
            received = message.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Channel " + name + ": cannot create " + message.getClass().getName(), e);
        }
        received.fromBytes(buf);
        buf.release();
        handler.onMessage(received, new MessageContext(Side.CLIENT));
    }
}
