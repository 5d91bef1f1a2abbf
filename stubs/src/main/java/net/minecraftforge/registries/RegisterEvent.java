// Stand-in for Forge's RegisterEvent: posted on the mod bus when the game fills its registries.
package net.minecraftforge.registries;

public final class RegisterEvent {
}
