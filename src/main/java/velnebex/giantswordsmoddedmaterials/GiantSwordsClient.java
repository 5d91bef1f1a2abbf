/*
 * Gives each giant sword item a client-side "blocking" model property once client setup runs. The
 * handler defers its work to the main thread with enqueueWork. It then walks every sword handle in
 * the main mod class's shared map and registers one property function per item.
 */
package velnebex.giantswordsmoddedmaterials;

import me.mangregory.asr.items.GiantSwordItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = GiantSwordsModdedMaterials.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class GiantSwordsClient {
    /**
     * Built with the default namespace, so item model overrides can refer to it as the vanilla
     * blocking predicate.
     */
    private static final ResourceLocation BLOCKING = ResourceLocation.withDefaultNamespace("blocking");

    private GiantSwordsClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            for (RegistryObject<GiantSwordItem> sword : GiantSwordsModdedMaterials.giantSwords()) {
                // 1.0 while the entity is actively using (blocking with) this exact stack
                ItemProperties.register(
                        sword.get(),
                        BLOCKING,
                        (stack, level, entity, seed) -> entity != null
                                && entity.m_6117_()
                                && entity.m_21211_() == stack ? 1.0F : 0.0F
                );
            }
        });
    }
}
