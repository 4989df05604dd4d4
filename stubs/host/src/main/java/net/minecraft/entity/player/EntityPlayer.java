// Stand-in for Minecraft 1.10.2.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends Entity
{
	public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71070_bA;
	public final List<ITextComponent> chat = new ArrayList<ITextComponent>();
	public final List<ItemStack> dropped = new ArrayList<ItemStack>();
	public boolean spectator;
	private final InventoryBasic enderChest = new InventoryBasic("container.enderchest", false, 27);
	private final String name;

	public EntityPlayer(World world, String name)
	{
		this.field_70170_p = world;
		this.name = name;
		this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		world.field_73010_i.add(this);
	}

	@Override
	public float func_70047_e() { return 1.62F; }

	public String func_70005_c_() { return name; }
	public String getDisplayNameString() { return name; }
	public boolean func_175149_v() { return spectator; }
	/**
	 * Always true here; Minecraft checks the player's edit capability and the held stack.
	 */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return true; }
	/**
	 * Only records the stack, where Minecraft spawns it as an item entity.
	 */
	public void func_71019_a(ItemStack stack, boolean traceItem) { dropped.add(stack); }
	public void func_145747_a(ITextComponent component) { chat.add(component); }
	public InventoryBasic func_71005_bN() { return enderChest; }
	public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.func_70301_a(40); }

	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		// Forge also adds the player as a container listener and opens the client screen.
		Container container = world.field_72995_K ? null : NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, id, world, x, y, z);
		if (container != null) this.field_71070_bA = container;
	}
}
