// Stand-in for Forge's ICondition: decides whether a recipe is loaded.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    ResourceLocation getID();

    boolean test(IContext context);

    /**
     * What the game offers a condition while recipes load; none of it is modelled here.
     */
    interface IContext {
        IContext EMPTY = new IContext() {
        };
    }
}
