// Stand-in for Forge's FMLClientSetupEvent, posted on the mod bus on the client only.
package net.minecraftforge.fml.event.lifecycle;

public final class FMLClientSetupEvent extends ParallelDispatchEvent {
}
