// Stand-in for the game's Ingredient: the item that a recipe slot or a repair takes.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record Ingredient(ResourceLocation item) {
}
