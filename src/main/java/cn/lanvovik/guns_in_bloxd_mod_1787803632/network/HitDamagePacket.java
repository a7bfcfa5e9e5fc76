/*
 * Carries an entity id, a damage amount and a head flag to the client, where handle passes the
 * packet itself to ClientPacketHandler.handleHitDamage inside enqueueWork. ModNetwork wires encode
 * and the buffer constructor in as encoder and decoder, so both must keep one field order.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.network;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.network.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class HitDamagePacket {
    private final int entityId;
    private final float damage;
    private final boolean head;

    public HitDamagePacket(int entityId, float damage, boolean head) {
        this.entityId = entityId;
        this.damage = damage;
        this.head = head;
    }

    /**
     * Must read entityId, damage and head in the same order that encode writes them, or every
     * value after a mismatch shifts.
     */
    public HitDamagePacket(FriendlyByteBuf buf) {
        this.entityId = buf.m_130242_();
        this.damage = buf.readFloat();
        this.head = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.writeFloat(damage);
        buf.writeBoolean(head);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // The nested supplier means ClientPacketHandler is only reached when running on the
            // client dist.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientPacketHandler.handleHitDamage(this));
        });
        context.setPacketHandled(true);
        return true;
    }

    public int getEntityId() { return entityId; }
    public float getDamage() { return damage; }
    public boolean isHead() { return head; }
}
