// Stand-in for the game's LivingEntity: only whether and with which stack it is using an item.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    private ItemStack useItem;

    /**
     * The entity holds use (blocking, eating, drawing a bow) with this very stack until it stops.
     */
    public void startUsingItem(ItemStack stack) {
        this.useItem = stack;
    }

    public boolean m_6117_() {
        return this.useItem != null;
    }

    public ItemStack m_21211_() {
        return this.useItem;
    }
}
