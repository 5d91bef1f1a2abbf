// Stand-in for the giant-sword library's item: a sword of the given tier with a damage modifier
// of 3, which the mod's ASGARD_GIANT_SWORD_ITEM_DAMAGE_BONUS assumes.
package me.mangregory.asr.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class GiantSwordItem extends SwordItem {
    private static final int DAMAGE_MODIFIER = 3;

    public GiantSwordItem(Tier tier, Item.Properties properties) {
        super(tier, DAMAGE_MODIFIER, properties);
    }
}
