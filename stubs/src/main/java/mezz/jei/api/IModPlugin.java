// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    /**
     * Called once JEI has built its ingredient list.
     */
    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
