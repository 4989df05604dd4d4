// Stand-in for Minecraft 1.10.2.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class TileEntity implements ICapabilityProvider
{
	private static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<Class<? extends TileEntity>, String>();
	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

	public static void func_145826_a(Class<? extends TileEntity> tileClass, String id) { classToNameMap.put(tileClass, id); }

	public World func_145831_w() { return field_145850_b; }
	public void func_145834_a(World world) { this.field_145850_b = world; }
	public BlockPos func_174877_v() { return field_174879_c; }
	public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }
	public Block func_145838_q() { return field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }
	public boolean func_145842_c(int id, int type) { return false; }
	public void func_70296_d() {}

	public NBTTagCompound func_189515_b(NBTTagCompound nbt) { return writeInternal(nbt); }

	private NBTTagCompound writeInternal(NBTTagCompound nbt)
	{
		// A class without a mapping writes the text "null" here, whereas Minecraft throws.
		nbt.func_74778_a("id", String.valueOf(classToNameMap.get(getClass())));
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	public void func_145839_a(NBTTagCompound nbt) { this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")); }
	public NBTTagCompound func_189517_E_() { return writeInternal(new NBTTagCompound()); }
	public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }
	public boolean hasFastRenderer() { return false; }
	/**
	 * Null here, whereas Forge returns a box around the block or an infinite one.
	 */
	public AxisAlignedBB getRenderBoundingBox() { return null; }

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
