// Stand-in for Forge's RegistryObject: an entry of a DeferredRegister, present once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void register(ForgeRegistry<? super T> registry) {
        this.value = this.factory.get();
        registry.register(this.id, this.value);
    }

    @Override
    public T get() {
        // Forge throws NullPointerException when absent; this stub throws IllegalStateException
        // instead.
        if (this.value == null) {
            throw new IllegalStateException("Registry object " + this.id + " is not registered yet");
        }
        return this.value;
    }
}
