/*
 * Keeps the client's set of player UUIDs marked hidden: setHidden adds or removes an ID and
 * isHidden reads it.
 */
package com.example.bodycloset.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientClosetVisibility {
    /**
     * A HashSet: adding an ID twice or removing one not present leaves it unchanged.
     */
    private static final Set<UUID> HIDDEN_PLAYERS = new HashSet<>();

    private ClientClosetVisibility() {
    }

    public static void setHidden(UUID playerId, boolean hidden) {
        if (hidden) {
            HIDDEN_PLAYERS.add(playerId);
        } else {
            HIDDEN_PLAYERS.remove(playerId);
        }
    }

    public static boolean isHidden(UUID playerId) {
        return HIDDEN_PLAYERS.contains(playerId);
    }
}
