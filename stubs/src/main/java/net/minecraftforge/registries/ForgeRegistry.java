// Stand-in for Forge's registry: ids and their entries, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry() {
    }

    public void register(ResourceLocation key, V value) {
        // A repeated key silently replaces its value here, where Forge refuses duplicates.
        this.entries.put(key, value);
    }

    public Set<ResourceLocation> getKeys() {
        return this.entries.keySet();
    }

    public Collection<V> getValues() {
        return this.entries.values();
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : this.entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
