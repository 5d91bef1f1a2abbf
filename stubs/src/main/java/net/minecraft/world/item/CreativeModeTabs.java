// Stand-in for the game's CreativeModeTabs: a tab is keyed by its id here;
// f_256797_ is the Combat tab.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceLocation f_256797_ = ResourceLocation.withDefaultNamespace("combat");

    private CreativeModeTabs() {
    }
}
