// Stand-in for the game's ItemStack: a stack of one item, compared by identity as the game does.
package net.minecraft.world.item;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return this.item;
    }
}
