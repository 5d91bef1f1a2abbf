// Stand-in for Forge's DeferredRegister: entries whose objects are built and registered when the
// game fires registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Repeated names aren't rejected here, unlike Forge.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(this.modid, name), supplier);
        this.entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        // Unlike Forge, any RegisterEvent triggers this, as no registry key is checked.
        bus.addListener((RegisterEvent event) -> this.entries.forEach(entry -> entry.register(this.registry)));
    }
}
