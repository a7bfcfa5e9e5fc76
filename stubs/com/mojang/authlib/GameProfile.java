// Stand-in for Mojang's authlib as Minecraft 1.20.1 uses it (not the real library): a player's id.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;

    public GameProfile(UUID id, String name) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
