/*
 * Forwards each HitDamagePacket's entity id, damage value and head flag unchanged to
 * FloatingDamageRenderer.add, with no checks of its own.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client.network;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.FloatingDamageRenderer;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.HitDamagePacket;

public class ClientPacketHandler {
    public static void handleHitDamage(HitDamagePacket msg) {
        FloatingDamageRenderer.add(msg.getEntityId(), msg.getDamage(), msg.isHead());
    }
}
