// Stand-in for the game's Tiers: only the diamond tier, which the mod borrows from.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    DIAMOND;

    @Override
    public int m_6609_() {
        return 1561;
    }

    @Override
    public float m_6624_() {
        return 8.0F;
    }

    @Override
    public float m_6631_() {
        return 3.0F;
    }

    @Override
    public int m_6604_() {
        return 3;
    }

    @Override
    public int m_6601_() {
        return 10;
    }

    @Override
    public Ingredient m_6282_() {
        return new Ingredient(ResourceLocation.withDefaultNamespace("diamond"));
    }
}
