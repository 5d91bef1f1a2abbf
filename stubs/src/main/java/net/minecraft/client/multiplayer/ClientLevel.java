// Stand-in for the game's client-side world, which item property functions are handed.
package net.minecraft.client.multiplayer;

public final class ClientLevel {
}
